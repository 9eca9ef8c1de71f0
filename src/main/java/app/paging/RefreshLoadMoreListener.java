/*
 * Routes the adapter's load-more event to the swipe-refresh fragment's presenter as load(false).
 * It runs only when the adapter asks for the next page, not on a pull-to-refresh.
 */
package app.paging;

import club.dratenia.mgvoice.core.page.BaseSwipeRefreshPageDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RefreshLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BaseSwipeRefreshPageDialogFragment fragment;

    public RefreshLoadMoreListener(BaseSwipeRefreshPageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        this.fragment.getPresenter().load(false);
    }
}
