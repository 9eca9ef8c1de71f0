package app.clicks2;

import club.dratenia.mgvoice.store.solrator.StoreTemplateListSolraTorActivity;
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsTemplateListSolraTorAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke creates a new template adapter, so callers must cache it to share one instance.
 */
public final class GoodsTemplateAdapterFactory implements Function0<StoreGoodsTemplateListSolraTorAdapter> {
    @Override
    public final StoreGoodsTemplateListSolraTorAdapter invoke() {
        int defaultIndex = StoreTemplateListSolraTorActivity.DEFAULT_INDEX;
        return new StoreGoodsTemplateListSolraTorAdapter();
    }
}
