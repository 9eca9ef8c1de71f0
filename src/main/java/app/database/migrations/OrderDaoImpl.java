/*
 * Room-style implementation of OrderDao over the orders table. Reads return Singles around
 * AllOrdersQuery and FirstOrderQuery callables that query when subscribed, while count, insert,
 * update and delete run at once on the calling thread. Each write runs in a transaction marked
 * successful only after its statement completes, so a thrown error ends it without commit. The
 * insert adapter and the shared update statement are built once per DAO and reused.
 */
package app.database.migrations;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.OrderTime;
import club.dratenia.mgvoice.core.billing.persistence.OrdersDatabase_Impl;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleCreate;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OrderDaoImpl extends OrderDao {
  public final OrdersDatabase_Impl database;
  public final OrderInsertAdapter insertAdapter;
  public final OrderUpdateQuery updateAdapter;

  public OrderDaoImpl(OrdersDatabase_Impl database) {
    this.database = database;
    insertAdapter = new OrderInsertAdapter(database);
    updateAdapter = new OrderUpdateQuery(database);
  }

  @Override
  public Single<List<GPOrder>> observeUnfinishedOrders() {
    // Rows whose state is NULL fail the comparison in SQL, so they are left out along with rows
    // that have no order_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE state < 8 AND order_id NOT NULL", 0);
    final AllOrdersQuery _callable = new AllOrdersQuery(this, _statement);
    return Single.fromCallable(_callable);
  }

  @Override
  public Single<GPOrder> observeByPaymentSeq(String paymentSeq) {
    // Takes the oldest row by id for the sequence; with no match the Single fails with
    // EmptyResultSetException.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM orders WHERE payment_seq = ? order by id asc limit 1 ", 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paymentSeq);
    final FirstOrderQuery _callable = new FirstOrderQuery(this, _statement);
    return Single.fromCallable(_callable);
  }

  @Override
  public int countByPaymentSeq(String paymentSeq) {
    final String _sql = "SELECT COUNT(*) FROM orders WHERE payment_seq = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, paymentSeq);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = database.query(_statement, null);
    try {
      final int _result;
      // An empty cursor counts as 0. The statement is passed to release() in finally.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertOrder(GPOrder order) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Returns the row id from insertAndReturnId; the transaction commits only if binding and
      // inserting finish without throwing.
      long _result = insertAdapter.insertAndReturnId(order);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateOrder(String paymentSeq, String googleOrderId, int state, String purchaseToken, Purchase purchase, OrderTime timestamps) throws JSONException {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAdapter.acquire();
    // Bind indexes follow the placeholder order in OrderUpdateQuery.createQuery().
    int _argIndex = 1;
    _stmt.bindString(_argIndex, googleOrderId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, state);
    _argIndex = 3;
    _stmt.bindString(_argIndex, purchaseToken);
    _argIndex = 4;
    String purchaseData = null;
    // Stores the purchase as a JSON object holding its original JSON and signature, the same shape
    // OrderInsertAdapter writes and PurchaseParser.parsePurchase reads.
    if (purchase != null) {
      JSONObject object = new JSONObject();
      object.put("originJson", purchase.getOriginalJson());
      object.put("signature", purchase.getSignature());
      purchaseData = object.toString();
    }
    if (purchaseData == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, purchaseData);
    }
    _argIndex = 5;
    String jsonTs = null;
    try {
      // A serialization failure is logged and the column set to NULL, so the update still runs.
      jsonTs = PurchaseParser.gson.toJson(timestamps);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (jsonTs == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, jsonTs);
    }
    _argIndex = 6;
    // payment_seq is the last placeholder in the WHERE clause, so the key binds at index 6.
    _stmt.bindString(_argIndex, paymentSeq);
    database.beginTransaction();
    try {
      // Updates every row with this payment sequence, not just one.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement goes back through release() even when the update throws.
      updateAdapter.release(_stmt);
    }
  }

  @Override
  public void delete(GPOrder order) {
    database.assertNotSuspendingTransaction();
    // Rows are keyed by payment sequence, as in updateOrder.
    final SupportSQLiteStatement _stmt = database.compileStatement("DELETE FROM orders WHERE payment_seq = ?");
    final String paymentSeq = order.getPaymentSeq();
    // A null sequence binds NULL, and since payment_seq = NULL is never true in SQL, no row is
    // deleted.
    if (paymentSeq == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, paymentSeq);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
