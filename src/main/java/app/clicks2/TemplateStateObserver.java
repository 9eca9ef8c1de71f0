package app.clicks2;

import androidx.lifecycle.Observer;

import app.state.LoadState;

import club.dratenia.mgvoice.core.widget.EmptyView;
import club.dratenia.mgvoice.store.solrator.StoreTemplateListSolraTorActivity;
import club.dratenia.mgvoice.store.solrator.adapter.StoreGoodsTemplateListBeautyIdAdapter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.chat.view.UiUtilsKt;

import qsbk.app.chat.common.support.recyclerview.GridLayoutManagerWrapper;

public final class TemplateStateObserver implements Observer {
    public final StoreTemplateListSolraTorActivity activity;

    public TemplateStateObserver(StoreTemplateListSolraTorActivity storeTemplateListSolraTorActivity) {
        this.activity = storeTemplateListSolraTorActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        StoreTemplateListSolraTorActivity storeTemplateListSolraTorActivity = this.activity;
        // The empty view is reset and loading dismissed before the state is examined, so both
        // happen on success and on failure.
        Object value = storeTemplateListSolraTorActivity.emptyViewLazy.getValue();
        ((EmptyView) value).empty();
        storeTemplateListSolraTorActivity.dismissLoading();
        if (loadState instanceof LoadState.LoadSuccess) {
            LoadState.LoadSuccess loadSuccess = (LoadState.LoadSuccess) loadState;
            List list = (List) loadSuccess.items;
            Object value2 = storeTemplateListSolraTorActivity.layoutManagerLazy.getValue();
            ((GridLayoutManagerWrapper) value2).setSpanSizeLookup(new TemplateSpanSizeLookup(list));
            Object value3 = storeTemplateListSolraTorActivity.adapterLazy.getValue();
            ((StoreGoodsTemplateListBeautyIdAdapter) value3).setNewData(list);
        } else if (loadState instanceof LoadState.LoadFailure) {
            // A failure is only logged, and the list keeps its previous data.
            UiUtilsKt.logDebug(((LoadState.LoadFailure) loadState).error);
        } else {
            // Any other LoadState subtype throws, so a new subtype needs a branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}
