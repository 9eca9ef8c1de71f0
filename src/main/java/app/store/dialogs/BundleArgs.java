/*
 * Reads the StoreGoodsDetail stored under the "propDetails" key of a Bundle, the key
 * ReturnPointClickListener writes.
 */
package app.store.dialogs;

import android.os.Bundle;

import club.dratenia.mgvoice.core.model.StoreGoodsDetail;

public final class BundleArgs {
    public static StoreGoodsDetail getPropDetails(Bundle bundle) {
        return bundle.getParcelable("propDetails", StoreGoodsDetail.class);
    }

}
