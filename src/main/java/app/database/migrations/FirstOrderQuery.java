/*
 * Room query callable that maps the first cursor row into a single GPOrder, decoding columns the
 * same way AllOrdersQuery does. OrderDaoImpl.observeByPaymentSeq wraps it in Single.fromCallable,
 * so it runs on subscription. When the cursor has no rows, call() throws EmptyResultSetException
 * with the SQL text, which the Single delivers as an error instead of a null value.
 */
package app.database.migrations;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.OrderTime;
import club.dratenia.mgvoice.core.billing.RechargeProduct;

import java.util.concurrent.Callable;

public final class FirstOrderQuery implements Callable<GPOrder> {
  public final OrderDaoImpl dao;
  public final RoomSQLiteQuery query;

  public FirstOrderQuery(OrderDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public GPOrder call() {
    Cursor cursor = dao.database.query(query, null);
    try {
      final int indexId = CursorUtil.getColumnIndex(cursor, "id");
      final int indexPaymentSeq = CursorUtil.getColumnIndex(cursor, "payment_seq");
      final int indexGoogleOrderId = CursorUtil.getColumnIndex(cursor, "order_id");
      final int indexSkuId = CursorUtil.getColumnIndex(cursor, "sku_id");
      final int indexPurchaseToken = CursorUtil.getColumnIndex(cursor, "purchase_token");
      final int indexPurchaseData = CursorUtil.getColumnIndex(cursor, "purchase_data");
      final int indexState = CursorUtil.getColumnIndex(cursor, "state");
      final int indexSku = CursorUtil.getColumnIndex(cursor, "sku");
      final int indexTs = CursorUtil.getColumnIndex(cursor, "time");
      final GPOrder result;
      // Only the first row is read; any further rows are ignored.
      if (cursor.moveToFirst()) {
        final GPOrder order = new GPOrder();
        order.setId(cursor.getInt(indexId));
        String paymentSeq = cursor.isNull(indexPaymentSeq) ? null : cursor.getString(indexPaymentSeq);
        order.setPaymentSeq(paymentSeq);
        String googleOrderId = cursor.isNull(indexGoogleOrderId) ? null : cursor.getString(indexGoogleOrderId);
        order.setGoogleOrderId(googleOrderId);
        String skuId = cursor.isNull(indexSkuId) ? null : cursor.getString(indexSkuId);
        order.setSkuId(skuId);
        String purchaseToken = cursor.isNull(indexPurchaseToken) ? null : cursor.getString(indexPurchaseToken);
        order.setPurchaseToken(purchaseToken);
        String purchaseData = cursor.isNull(indexPurchaseData) ? null : cursor.getString(indexPurchaseData);
        // Missing or unreadable purchase data leaves the purchase null instead of failing the
        // read.
        order.setPurchase(PurchaseParser.parsePurchase(purchaseData));
        Integer state = cursor.isNull(indexState) ? null : cursor.getInt(indexState);
        order.setState(state);
        String jsonSku = cursor.isNull(indexSku) ? null : cursor.getString(indexSku);
        RechargeProduct sku = null;
        try {
          // A sku that fails to parse is logged and stored as null.
          if (jsonSku != null) sku = (RechargeProduct) PurchaseParser.gson.fromJson(jsonSku, RechargeProduct.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
        order.setRechargeProduct(sku);
        String jsonTs = cursor.isNull(indexTs) ? null : cursor.getString(indexTs);
        OrderTime ts = null;
        try {
          // A time value that fails to parse is logged and leaves the timestamps null.
          ts = (OrderTime) PurchaseParser.gson.fromJson(jsonTs, OrderTime.class);
        } catch (Exception e) {
          e.printStackTrace();
        }
        order.setTimestamps(ts);
        result = order;
      } else {
        result = null;
      }
      // Reached only when moveToFirst() found no row, so an empty result becomes an error instead
      // of null.
      if (result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
      }
      return result;
    } finally {
      cursor.close();
    }
  }

  /**
   * Hands the query back to Room's pool only once this callable is garbage collected.
   */
  @Override
  public void finalize() {
    query.release();
  }
}
