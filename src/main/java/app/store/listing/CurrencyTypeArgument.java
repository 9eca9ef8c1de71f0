/*
 * Supplies the "currency_type" string from the fragment's arguments. The result is null when the
 * fragment has no arguments or when that key is missing.
 */
package app.store.listing;

import android.os.BaseBundle;

import club.dratenia.mgvoice.store.list.StoreBaseGoodsListFragment;

import kotlin.jvm.functions.Function0;

public final class CurrencyTypeArgument implements Function0 {
    public final StoreBaseGoodsListFragment fragment;

    public CurrencyTypeArgument(StoreBaseGoodsListFragment fragment) { this.fragment = fragment; }

    @Override
    public final Object invoke() {
        BaseBundle args = fragment.getArguments();
        return args != null ? args.getString("currency_type") : null;
    }
}
