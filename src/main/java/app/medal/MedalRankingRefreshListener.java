/*
 * Reloads the medal ranking when its list is pulled to refresh, by handing the fragment to
 * fetchData.
 */
package app.medal;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment;

public final class MedalRankingRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    /**
     * Typed as Object but cast to MedalRankingListFragment on every refresh, so any other object
     * fails at that point.
     */
    public final Object fragment;

    public MedalRankingRefreshListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MedalRankingListFragment medalRankingListFragment = (MedalRankingListFragment) fragment;
        // Reload the ranking inside the fragment's lifecycle scope
        MedalRankingFetchJobKt.fetchData(medalRankingListFragment);
    }
}
