package app.gift5;

import android.os.Bundle;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;

public final class GiftCategoryBundles {

    /** Reads the "data" category item through the typed getParcelable (API 33+). */
    public static Object readCategoryItem(Bundle bundle) {
        // Call only on API 33 or later; the typed overload is absent below that.
        return bundle.getParcelable("data", GiftCategoryItem.class);
    }
}
