/*
 * LiveData observer that applies a template list load result to its activity. Each emission first
 * clears the empty view and hides loading. On success it installs a new span lookup over the
 * loaded items and hands the same list to the adapter; on failure it only logs the error. Because
 * the lookup and the adapter share one list, span sizes follow the items the adapter shows.
 */
package app.clicks2;

import androidx.lifecycle.Observer;

import app.state.LoadState;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListBeautyIdActivity;
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsTemplateListBeautyIdAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.chat.view.UiUtilsKt;

import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper;

public final class TemplateStateObserver implements Observer {
    public final StoreTemplateListBeautyIdActivity activity;

    public TemplateStateObserver(StoreTemplateListBeautyIdActivity storeTemplateListBeautyIdActivity) {
        this.activity = storeTemplateListBeautyIdActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        StoreTemplateListBeautyIdActivity storeTemplateListBeautyIdActivity = this.activity;
        // This reset runs before the branch, so the empty view and loading are cleared for both
        // success and failure.
        Object value = storeTemplateListBeautyIdActivity.emptyViewLazy.getValue();
        ((EmptyView) value).empty();
        storeTemplateListBeautyIdActivity.dismissLoading();
        if (loadState instanceof LoadState.LoadSuccess) {
            LoadState.LoadSuccess loadSuccess = (LoadState.LoadSuccess) loadState;
            List list = (List) loadSuccess.items;
            Object value2 = storeTemplateListBeautyIdActivity.layoutManagerLazy.getValue();
            ((GridLayoutManagerWrapper) value2).setSpanSizeLookup(new TemplateSpanSizeLookup(list));
            Object value3 = storeTemplateListBeautyIdActivity.adapterLazy.getValue();
            ((StoreGoodsTemplateListBeautyIdAdapter) value3).setNewData(list);
        } else if (loadState instanceof LoadState.LoadFailure) {
            UiUtilsKt.logDebug(((LoadState.LoadFailure) loadState).error);
        } else {
            // Any other LoadState subtype, or a null emission, throws here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
