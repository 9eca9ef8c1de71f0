/*
 * Holds the shared Gson, with an adapter registered for PlatformProduct, used to write and read
 * the sku and time columns, and turns a stored purchase_data string back into a Purchase.
 * parsePurchase first reads the originJson and signature object the DAO writes; if that JSON
 * cannot be parsed it tries a Gson-serialized Purchase. It returns null whenever either value is
 * missing or empty.
 */
package app.database.migrations;

import androidx.annotation.Nullable;

import app.billing2.PlatformProduct;
import club.dratenia.mgvoice.core.billing.persistence.PlatformSkuGsonAdapter;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public final class PurchaseParser {
  public static final Gson gson;

  static {
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(PlatformProduct.class, PlatformSkuGsonAdapter.INSTANCE);
    gson = builder.create();
  }

  public static final @Nullable Purchase parsePurchase(@Nullable String json) {
    if (json == null) return null;

    try {
      JSONObject object = new JSONObject(json);
      String originJson = object.optString("originJson");
      String signature = object.optString("signature");
      // optString returns an empty string for a missing key, so an absent field returns null here
      // without trying the Gson form.
      if (originJson == null || originJson.length() == 0) return null;
      if (signature == null || signature.length() == 0) return null;

      return new Purchase(originJson, signature);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // fall back to a Gson-serialized Purchase
    try {
      Purchase aPurchase = (Purchase) gson.fromJson(json, Purchase.class);
      if (aPurchase == null) return null;

      String originalJson = aPurchase.getOriginalJson();
      if (originalJson == null || originalJson.length() == 0)
        return null;

      String purchaseSignature = aPurchase.getSignature();
      if (purchaseSignature == null || purchaseSignature.length() == 0)
        return null;

      return aPurchase;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
}
