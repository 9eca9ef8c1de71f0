package app.solrator;

import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsListSolraTorAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Builds a fresh adapter on every invoke, and nothing is cached between calls.
 */
public final class SolraTorAdapterFactory implements Function0<StoreGoodsListSolraTorAdapter> {
    @Override
    public final StoreGoodsListSolraTorAdapter invoke() {
        return new StoreGoodsListSolraTorAdapter();
    }
}
