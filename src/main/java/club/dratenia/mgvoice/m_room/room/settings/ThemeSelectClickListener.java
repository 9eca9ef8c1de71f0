/*
 * Applies the theme at a fixed list position by sending the room id and that theme's id to
 * loadRoomWithParams under the theme key.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import kotlin.Pair;

public final class ThemeSelectClickListener implements View.OnClickListener {

    public final RoomThemeSelectActivity activity;
    public final int position;

    public ThemeSelectClickListener(RoomThemeSelectActivity roomThemeSelectActivity, int i) {
        this.activity = roomThemeSelectActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        RoomThemeSelectActivity roomThemeSelectActivity = this.activity;
        BaseRoomBean baseRoomBean = roomThemeSelectActivity.room;
        String roomId = String.valueOf(baseRoomBean != null ? baseRoomBean.id : null);
        // The position is looked up at click time, so it must still be within the themes list or
        // get throws.
        Object obj = roomThemeSelectActivity.themes.get(this.position).getId();
        // A null theme id is sent as an empty string, so the pair always has a value.
        roomThemeSelectActivity.loadRoomWithParams(roomId, new Pair("theme", obj == null ? "" : obj));
    }
}
