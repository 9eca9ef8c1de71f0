/*
 * Reads the parcelable category item stored under "data" in the fragment arguments and returns its
 * category id. The typed or untyped Bundle lookup is chosen by platform version.
 */
package app.gift5;

import android.os.Build;
import android.os.Bundle;

import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;
import club.dratenia.mgvoice.m_message.gift.panel_v2.box.IMGiftBoxFragment;

/** Resolves the category id from the fragment's "data" argument, or -1 when there is none. */
public final class GiftCategoryIdProvider implements kotlin.jvm.functions.Function0 {
    public final IMGiftBoxFragment fragment;

    public GiftCategoryIdProvider(IMGiftBoxFragment target) {
        fragment = target;
    }

    @Override
    public final Object invoke() {
        GiftCategoryItem copy;
        // getParcelable with a class argument exists only from API 33, so older devices use the
        // untyped overload plus a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            Bundle args = fragment.getArguments();
            copy = args != null ? (GiftCategoryItem) GiftCategoryBundles.readCategoryItem(args) : null;
        } else {
            Bundle args = fragment.getArguments();
            copy = args != null ? (GiftCategoryItem) args.getParcelable("data") : null;
        }
        // The result is boxed. -1 stands for missing arguments as well as a missing item.
        return copy != null ? copy.getCategoryId() : -1;
    }
}
