/*
 * Turns a settings row's switch toggle into a room update: the row's id becomes the key, and the
 * new state is sent as 1 for on or 0 for off.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.widget.CompoundButton;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class SettingsItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RoomSettingsActivity.Item item;

    public final RoomSettingsActivity activity;

    public SettingsItemCheckedListener(RoomSettingsActivity activity, RoomSettingsActivity.Item item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For example, switching on a row whose id is k sends the single-entry map {k=1} through
        // the activity's static updateRoom.
        RoomSettingsActivity.updateRoom(this.activity, MapsKt.hashMapOf(new Pair<>(this.item.getId(), isChecked ? 1 : 0)));
    }
}
