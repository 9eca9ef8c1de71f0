/*
 * Gson adapter that stores a PlatformProduct as {"platform":1,"origin":<original SKU JSON>} and
 * reads it back as a ProductDetailsProduct whose skuFallback wraps a SkuDetails parsed from that
 * JSON. Reading also accepts platform 0, where the whole object is the SKU JSON. A value written
 * by serialize therefore always reads back through the platform 1 branch.
 */
package club.dratenia.mgvoice.core.billing.persistence;

import com.android.billingclient.api.SkuDetails;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

import app.billing2.PlatformProduct;
import app.billing2.ProductDetailsProduct;
import app.billing2.SkuDetailsProduct;

public final class PlatformSkuGsonAdapter implements JsonDeserializer<PlatformProduct>,
    JsonSerializer<PlatformProduct> {
  /**
   * Shared stateless instance; the private constructor keeps it the only one.
   */
  public static final PlatformSkuGsonAdapter INSTANCE = new PlatformSkuGsonAdapter();

  private PlatformSkuGsonAdapter(){

  }

  @Override
  public final PlatformProduct deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    try {
      JsonObject jsonObject = json.getAsJsonObject();
      int platform = jsonObject.get("platform").getAsInt();
      // platform 0: the object itself is the SKU json; platform 1: the SKU json sits in "origin"
      if (platform == 0) {
        String originJson = jsonObject.toString();
        SkuDetails skuDetails = new SkuDetails(originJson);
        SkuDetailsProduct skuDetailsProduct = new SkuDetailsProduct(skuDetails);
        ProductDetailsProduct skuDetailsWrapper = new ProductDetailsProduct();
        skuDetailsWrapper.skuFallback = skuDetailsProduct;
        return skuDetailsWrapper;
      } else if (platform == 1) {
        String json1 = jsonObject.get("origin").getAsString();
        SkuDetails skuDetails = new SkuDetails(json1);
        SkuDetailsProduct skuDetailsProduct = new SkuDetailsProduct(skuDetails);
        ProductDetailsProduct skuDetailsWrapper = new ProductDetailsProduct();
        skuDetailsWrapper.skuFallback = skuDetailsProduct;
        return skuDetailsWrapper;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Also reached for any platform value other than 0 or 1, so callers must handle a null
    // product.
    return null;
  }

  @Override
  public final JsonElement serialize(PlatformProduct src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject jsonObject = new JsonObject();
    PlatformProduct skuWrapper = (PlatformProduct) src;
    // Always writes platform 1 with the original JSON as a string, whatever kind of
    // PlatformProduct is passed in.
    jsonObject.add("platform", new JsonPrimitive(1));
    jsonObject.add("origin", new JsonPrimitive(skuWrapper.getOriginalJson()));
    return jsonObject;
  }
}
