/*
 * Reads the StoreGoodsDetail stored under "data_bg" from a bundle, using the typed getParcelable
 * overload. The result is null when the key is absent.
 */
package app.store.listing;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

public final class StoreGoodsBundles {

    public static StoreGoodsDetail getGoodsDetail(Bundle bundle) {
        return bundle.getParcelable("data_bg", StoreGoodsDetail.class);
    }
}
