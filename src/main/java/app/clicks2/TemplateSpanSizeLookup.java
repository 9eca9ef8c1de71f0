/*
 * Span size lookup for a three-column grid: each template item takes one column in the default
 * state or the full row in the alternate state. A position indexes directly into the list given at
 * construction.
 */
package app.clicks2;

import androidx.recyclerview.widget.GridLayoutManager;

import club.dratenia.mgvoice.store.solrator.vm.BeautyIdState;
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdTemplateModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class TemplateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final List<BeautyIdTemplateModel> items;

    public TemplateSpanSizeLookup(List<BeautyIdTemplateModel> list) {
        this.items = list;
    }

    @Override
    public final int getSpanSize(int position) {
        BeautyIdState templateItemType = this.items.get(position).getTemplateItemType();
        if (templateItemType instanceof BeautyIdState.BeautyIdStateDefault) {
            return 1;
        }
        if (templateItemType instanceof BeautyIdState.BeautyIdStateAlternate) {
            return 3;
        }
        // Any other state, null included, throws, so a new state subtype needs its own branch
        // here.
        throw new NoWhenBranchMatchedException();
    }
}
