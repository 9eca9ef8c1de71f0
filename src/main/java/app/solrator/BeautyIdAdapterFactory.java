/*
 * Builds a new StoreGoodsListBeautyIdAdapter on each invoke call, so it can stand where Kotlin
 * code expects a no-argument function returning one.
 */
package app.solrator;

import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListBeautyIdAdapter;
import kotlin.jvm.functions.Function0;

public final class BeautyIdAdapterFactory implements Function0<StoreGoodsListBeautyIdAdapter> {
    @Override
    public final StoreGoodsListBeautyIdAdapter invoke() {
        return new StoreGoodsListBeautyIdAdapter();
    }
}
