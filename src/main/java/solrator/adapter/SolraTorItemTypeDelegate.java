package solrator.adapter;

import club.dratenia.mgvoice.store.solrator.vm.SolraTorState;
import club.dratenia.mgvoice.store.solrator.vm.SolraTorTemplateModel;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * Item types: 1 for the default state, 2 for the alternate state, and 0 for a null item or any
 * other state.
 */
public final class SolraTorItemTypeDelegate extends MultiTypeDelegate<SolraTorTemplateModel>
{
    @Override
    public final int getItemType(final SolraTorTemplateModel item) {
        final SolraTorTemplateModel solraTorTemplateModel = (SolraTorTemplateModel) item;
        int n = 0;
        if (solraTorTemplateModel != null) {
            final SolraTorState templateItemType = solraTorTemplateModel.getTemplateItemType();
            if (templateItemType instanceof SolraTorState.SolraTorStateDefault) {
                n = 1;
            }
            else if (templateItemType instanceof SolraTorState.SolraTorStateAlternate) {
                n = 2;
            }
        }
        return n;
    }
}
