package app.database.migrations;

import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.OrderTime;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.List;

import reactive.Observable;

/**
 * Orders are keyed by payment sequence. updateOrder throws JSONException while building the stored
 * purchase JSON.
 */
public abstract class OrderDao {

  public abstract Observable<List<GPOrder>> observeUnfinishedOrders();

  /**
   * Emits the matching order with the lowest id.
   */
  public abstract Observable<GPOrder> observeByPaymentSeq(String paymentSeq);

  public abstract int countByPaymentSeq(String paymentSeq);

  public abstract long insertOrder(GPOrder order);

  public abstract void updateOrder(String paymentSeq, String googleOrderId, int state,
                                   String purchaseToken, Purchase purchase, OrderTime time) throws JSONException;
}
