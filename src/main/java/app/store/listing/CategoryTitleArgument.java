/*
 * Supplies the "category_title" string from the fragment's arguments. The result is null when
 * there is no arguments bundle and also when the bundle lacks that key.
 */
package app.store.listing;

import android.os.BaseBundle;

import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment;

import kotlin.jvm.functions.Function0;

public final class CategoryTitleArgument implements Function0 {
    public final StoreBaseGoodsListFragment fragment;

    public CategoryTitleArgument(StoreBaseGoodsListFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        BaseBundle args = fragment.getArguments();
        return args != null ? args.getString("category_title") : null;
    }
}
