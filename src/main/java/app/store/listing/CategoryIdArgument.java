/*
 * Supplies the category id from the fragment's arguments, boxed as an Integer. The result is null
 * when the fragment has no arguments bundle. A bundle without "category_id" yields 0, the default
 * of Bundle.getInt.
 */
package app.store.listing;

import android.os.BaseBundle;

import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment;

import kotlin.jvm.functions.Function0;

public final class CategoryIdArgument implements Function0 {
    public final StoreBaseGoodsListFragment fragment;

    public CategoryIdArgument(StoreBaseGoodsListFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        BaseBundle args = fragment.getArguments();
        return args != null ? Integer.valueOf(args.getInt("category_id")) : null;
    }
}
