/*
 * Pull-to-refresh handler for a rank list: it reloads the fragment's data through onLazyLoad, then
 * raises the fragment's isRefreshHintPending flag.
 */
package rank;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.rank.fragment.RankFragment;

public final class RankFragmentRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    public RankFragmentRefreshListener(RankFragment rankFragment) {
        this.fragment = rankFragment;
    }

    public final RankFragment fragment;

    @Override
    public final void onRefresh() {
        RankFragment rankFragment = this.fragment;
        rankFragment.onLazyLoad();
        // The flag is set only after onLazyLoad returns, so any work that runs synchronously
        // inside that call still sees the old value.
        rankFragment.isRefreshHintPending = true;
    }
}
