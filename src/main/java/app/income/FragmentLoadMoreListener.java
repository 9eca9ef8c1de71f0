/*
 * Turns the adapter's load-more request into a call on the bill fragment's paging presenter, so
 * scrolling to the end fetches another page.
 */
package app.income;

import club.dratenia.mgvoice.m_userhome.income.BaseBillFragment;

import app.paging.PagedDataLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class FragmentLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    public final BaseBillFragment fragment;

    public FragmentLoadMoreListener(BaseBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        PagedDataLoader presenter = fragment.getPresenter();
        // The presenter is read on each request, and a null one means the request is ignored.
        if (presenter != null) {
            presenter.load(false);
        }
    }
}
