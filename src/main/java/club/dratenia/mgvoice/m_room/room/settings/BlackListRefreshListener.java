/*
 * Bridges the list widget's refresh callback to the owning activity: each onRefresh call is passed
 * on with no arguments to the activity held since construction, and this class keeps no state of
 * its own.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;

/**
 * Pull-to-refresh on the black list reloads through the activity's loadBlackList.
 */
public final class BlackListRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final RoomBlackListActivity activity;

    public BlackListRefreshListener(RoomBlackListActivity roomBlackListActivity) {
        this.activity = roomBlackListActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadBlackList();
    }
}
