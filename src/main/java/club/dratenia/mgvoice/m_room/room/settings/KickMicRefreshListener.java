/*
 * Answers a pull-to-refresh on the kick list by asking the activity to reload that list; it holds
 * no state beyond the activity reference.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;

public final class KickMicRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final RoomKickMicLickActivity activity;

    public KickMicRefreshListener(RoomKickMicLickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadKickList();
    }
}
