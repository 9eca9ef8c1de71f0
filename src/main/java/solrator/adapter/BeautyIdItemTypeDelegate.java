/*
 * Picks the multi-type adapter's item type for a beauty-id template row from the row's template
 * state: Default gives type 1, Alternate gives type 2.
 */
package solrator.adapter;

import club.dratenia.mgvoice.store.solrator.vm.BeautyIdState;
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdTemplateModel;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

public final class BeautyIdItemTypeDelegate extends MultiTypeDelegate<BeautyIdTemplateModel>
{
    @Override
    public final int getItemType(final BeautyIdTemplateModel item) {
        final BeautyIdTemplateModel beautyIdTemplateModel = (BeautyIdTemplateModel) item;
        // Stays 0 when the item is null or its state is neither of the two kinds checked below.
        int n = 0;
        if (beautyIdTemplateModel != null) {
            final BeautyIdState templateItemType = beautyIdTemplateModel.getTemplateItemType();
            if (templateItemType instanceof BeautyIdState.BeautyIdStateDefault) {
                n = 1;
            }
            else if (templateItemType instanceof BeautyIdState.BeautyIdStateAlternate) {
                n = 2;
            }
        }
        return n;
    }
}
