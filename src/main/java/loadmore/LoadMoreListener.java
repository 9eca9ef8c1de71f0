package loadmore;

import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Load-more callback of a RankFragment's list: the next page of its presenter.
 */
public final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public LoadMoreListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    public final RankFragment fragment;

    @Override
    public final void onLoadMoreRequested() {
        // Paging passes false to load, while pull-to-refresh calls refresh().
        this.fragment.getPresenter().load(false);
    }
}
