/*
 * Connects the adapter's load-more request to a page dialog fragment's presenter by calling
 * load(false), the same call RefreshLoadMoreListener makes.
 */
package app.paging;

import club.dratenia.mgvoice.core.page.BasePageDialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PageLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final BasePageDialogFragment fragment;

    public PageLoadMoreListener(BasePageDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        // getPresenter must return a non-null presenter by the time the adapter requests more
        // items.
        this.fragment.getPresenter().load(false);
    }
}
