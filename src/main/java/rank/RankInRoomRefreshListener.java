/*
 * Pull-to-refresh handler for an in-room rank list: it asks the fragment's loader to refresh, then
 * sets the fragment's showRefreshTip flag.
 */
package rank;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomFragment;

public final class RankInRoomRefreshListener implements RefreshRecyclerView.OnRefreshListener {
    public RankInRoomRefreshListener(RankInRoomFragment rankInRoomFragment) {
        this.fragment = rankInRoomFragment;
    }

    public final RankInRoomFragment fragment;

    @Override
    public final void onRefresh() {
        RankInRoomFragment rankInRoomFragment = this.fragment;
        rankInRoomFragment.getLoader().refresh();
        // The flag is set after refresh() returns, so anything refresh() does synchronously still
        // sees the previous value.
        rankInRoomFragment.showRefreshTip = true;
    }
}
