/*
 * Load-more listener for the select list. When the adapter asks for the next page, it calls
 * load(false) on the paged loader, reading the loader from the activity's presenter on every
 * request.
 */
package app.room.ui2;

import club.dratenia.mgvoice.m_userhome.cp.bind.CpBindSelectActivity;

import app.paging.PagedDataLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CpSelectLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final CpBindSelectActivity activity;

    public CpSelectLoadMoreListener(CpBindSelectActivity cpBindSelectActivity) {
        this.activity = cpBindSelectActivity;
    }

    @Override
    public final void onLoadMoreRequested() {
        ((PagedDataLoader) this.activity.presenter.getValue()).load(false);
    }
}
