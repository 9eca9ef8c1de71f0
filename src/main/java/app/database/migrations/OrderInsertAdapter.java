/*
 * Room insertion adapter that writes one GPOrder into the orders table. createQuery() gives the
 * INSERT OR REPLACE statement and bind() fills its nine placeholders from the order's getters,
 * binding NULL for absent values. OrderDaoImpl.insertOrder runs it through insertAndReturnId
 * inside a transaction. The purchase is stored as a JSON object of original JSON and signature,
 * and the product and timestamps as JSON from PurchaseParser's Gson, in the forms the query
 * callables decode.
 */
package app.database.migrations;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import club.dratenia.mgvoice.core.billing.GPOrder;
import club.dratenia.mgvoice.core.billing.OrderTime;
import club.dratenia.mgvoice.core.billing.RechargeProduct;

import com.android.billingclient.api.Purchase;

import org.json.JSONObject;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class OrderInsertAdapter extends EntityInsertionAdapter {

  public OrderInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Column order must match the bind indexes 1 to 9 in bind(). nullif writes an id of 0 as NULL.
    return "INSERT OR REPLACE INTO " + '`' + "orders" + '`' +
        " (" + "`id`,`payment_seq`,`order_id`,`sku_id`,`purchase_token`,`purchase_data`,`state`,`sku`,`time`"
        + ") VALUES (" +
        "nullif(?, 0),?,?,?,?,?,?,?,?"
        + ")";
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object o) {
    GPOrder value = (GPOrder) o;
    // An id of 0 turns into NULL through nullif, so SQLite assigns a new row id; any other id is
    // written as given, and OR REPLACE swaps out a row it conflicts with.
    stmt.bindLong(1, value.getId());

    if (value.getPaymentSeq() == null) stmt.bindNull(2);
    else stmt.bindString(2, value.getPaymentSeq());

    if (value.getGoogleOrderId() == null) stmt.bindNull(3);
    else stmt.bindString(3, value.getGoogleOrderId());

    if (value.getSkuId() == null) stmt.bindNull(4);
    else stmt.bindString(4, value.getSkuId());

    if (value.getPurchaseToken() == null) stmt.bindNull(5);
    else stmt.bindString(5, value.getPurchaseToken());

    Purchase purchase = value.getPurchase();
    String purchaseData = null;
    try {
      if (purchase != null) {
        JSONObject object = new JSONObject();
        object.put("originJson", purchase.getOriginalJson());
        object.put("signature", purchase.getSignature());
        purchaseData = object.toString();
      }
    } catch (Exception e) {
      // JSONObject.put can throw the checked JSONException; rethrow passes it up unwrapped, so the
      // insert's transaction ends without commit.
      throw rethrow(e);
    }
    if (purchaseData == null) stmt.bindNull(6);
    else stmt.bindString(6, purchaseData);

    Integer state = value.getState();
    // A NULL state keeps the row out of observeUnfinishedOrders, whose state < 8 test fails on
    // NULL.
    if (value.getState() == null) stmt.bindNull(7);
    else stmt.bindLong(7, state.intValue());

    RechargeProduct sku = value.getRechargeProduct();
    // Errors while serializing the product are not caught here, unlike those for the timestamps
    // below.
    String jsonSku = sku != null ? PurchaseParser.gson.toJson(sku) : null;
    if (jsonSku == null) stmt.bindNull(8);
    else stmt.bindString(8, jsonSku);

    OrderTime ts = value.getTimestamps();
    String jsonTs = null;
    try {
      jsonTs = PurchaseParser.gson.toJson(ts);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (jsonTs == null) stmt.bindNull(9);
    else stmt.bindString(9, jsonTs);
  }

  // rethrows checked exceptions unchanged
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to a type variable is unchecked and erased, so a checked exception can be thrown
    // without being declared; the return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
