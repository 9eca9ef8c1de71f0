package app.nordanix.listeners;

import app.billing2.PlatformProduct;

import club.dratenia.mgvoice.core.billing.RechargeProduct;
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix;
import club.dratenia.mgvoice.m_room.gfitpack.NordaNixDialog;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * Receives a map of platform products and applies the one under productKey to the dialog's pack.
 */
public final class NordaNixPlatformProductHandler implements Consumer<Map<String, ? extends PlatformProduct>> {
    public final String productKey;
    public final NordaNixDialog dialog;
    public NordaNixPlatformProductHandler(String str, NordaNixDialog nordaNixDialog) {
        this.productKey = str;
        this.dialog = nordaNixDialog;
    }

    @Override
    public final void accept(Map<String, ? extends PlatformProduct> map) {
        PlatformProduct platformProduct = (PlatformProduct) map.get(this.productKey);
        // If the key is absent, nothing changes and prices are not refreshed. If the pack or SKU
        // is missing, prices are still refreshed.
        if (platformProduct != null) {
            NordaNixDialog dialog = this.dialog;
            LimitedTimeNordaNix pack = dialog.nordaNix;
            if (pack != null) {
                RechargeProduct product = pack.getSku();
                if (product != null) {
                    product.setPlatformProduct(platformProduct);
                }
            }
            dialog.updatePrices();
        }
    }
}
