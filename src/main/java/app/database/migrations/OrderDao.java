/*
 * Data access contract for stored billing orders, keyed by payment sequence: reactive reads of
 * unfinished orders and of one order, a count, an insert that returns the row id, an update of the
 * purchase fields, and a delete. OrderDaoImpl supplies the SQL.
 */
package app.database.migrations;

import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.OrderTime;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.List;

import io.reactivex.Single;

public abstract class OrderDao {

  public abstract Single<List<GPOrder>> observeUnfinishedOrders();

  public abstract Single<GPOrder> observeByPaymentSeq(String paymentSeq);

  public abstract int countByPaymentSeq(String paymentSeq);

  public abstract long insertOrder(GPOrder order);

  public abstract void updateOrder(String paymentSeq, String googleOrderId, int state,
                                   String purchaseToken, Purchase purchase, OrderTime time) throws JSONException;

  public abstract void delete(GPOrder order);
}
