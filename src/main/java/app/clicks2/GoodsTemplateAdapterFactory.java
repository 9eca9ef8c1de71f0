/*
 * Kotlin Function0 that builds a new, empty goods template adapter each time it is invoked.
 */
package app.clicks2;

import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsTemplateListBeautyIdAdapter;
import kotlin.jvm.functions.Function0;

public final class GoodsTemplateAdapterFactory implements Function0<StoreGoodsTemplateListBeautyIdAdapter> {
    @Override
    public final StoreGoodsTemplateListBeautyIdAdapter invoke() {
        return new StoreGoodsTemplateListBeautyIdAdapter();
    }
}
