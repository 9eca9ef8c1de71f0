package app.clicks2;

import androidx.recyclerview.widget.GridLayoutManager;

import club.dratenia.mgvoice.store.solrator.vm.SolraTorState;
import club.dratenia.mgvoice.store.solrator.vm.SolraTorTemplateModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * The list is held by reference and must be the adapter's data, or positions index the wrong item.
 */
public final class TemplateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List<SolraTorTemplateModel> items;

    public TemplateSpanSizeLookup(List<SolraTorTemplateModel> list) {
        this.items = list;
    }

    @Override
    public final int getSpanSize(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        SolraTorState templateItemType = this.items.get(position).getTemplateItemType();
        if (templateItemType instanceof SolraTorState.SolraTorStateDefault) {
            return 1;
        }
        if (templateItemType instanceof SolraTorState.SolraTorStateAlternate) {
            // 3 equals the grid's span count, so this item fills a whole row. Other types throw.
            return 3;
        }
        throw new NoWhenBranchMatchedException();
    }
}
