/*
 * Lets a retry tap on the loading layout of the room settings screen re-run the activity's room
 * load; it holds no state beyond the activity.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import club.dratenia.lib_ui.widget.LoadingLayout;

public final class SettingsRetryListener implements LoadingLayout.OnLoadingClickListener {

    public final RoomSettingsActivity activity;

    public SettingsRetryListener(RoomSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick() {
        this.activity.loadRoom();
    }
}
