/*
 * Receives a map of platform products, picks the one under productKey and, if present, attaches it
 * to the SKU of the dialog's pack and refreshes the shown prices; a missing key leaves the dialog
 * untouched.
 */
package app.nordanix.listeners;

import app.billing2.PlatformProduct;

import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack;
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog;

import java.util.Map;

import io.reactivex.functions.Consumer;

public final class GiftPackPlatformProductHandler implements Consumer<Map<String, ? extends PlatformProduct>> {
    public final String productKey;
    public final GiftPackDialog dialog;
    public GiftPackPlatformProductHandler(String str, GiftPackDialog giftPackDialog) {
        this.productKey = str;
        this.dialog = giftPackDialog;
    }

    @Override
    public final void accept(Map<String, ? extends PlatformProduct> map) {
        PlatformProduct platformProduct = (PlatformProduct) map.get(this.productKey);
        if (platformProduct != null) {
            GiftPackDialog dialog = this.dialog;
            LimitedTimeGiftPack pack = dialog.giftPack;
            if (pack != null) {
                RechargeProduct product = pack.getSku();
                if (product != null) {
                    product.setPlatformProduct(platformProduct);
                }
            }
            // updatePrices still runs when pack or SKU is null, as long as the product was found
            // in the map.
            dialog.updatePrices();
        }
    }
}
