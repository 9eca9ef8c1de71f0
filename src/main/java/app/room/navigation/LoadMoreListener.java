/*
 * Load-more listener that calls load(false) on the fragment's presenter.
 */
package app.room.navigation;

import app.paging.PagedDataLoader;
import club.dratenia.mgvoice.ovo.list.TabOvoFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final TabOvoFragment fragment;

    public LoadMoreListener(TabOvoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMoreRequested() {
        PagedDataLoader value = fragment.getPresenter();
        // A null presenter makes the request a no-op.
        if (value != null) {
            value.load(false);
        }
    }
}
