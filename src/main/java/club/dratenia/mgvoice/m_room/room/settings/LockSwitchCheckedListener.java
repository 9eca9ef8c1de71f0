/*
 * On each toggle of the lock switch, refreshes the password group's visibility and then the
 * confirm button's state; the new checked value is not passed on, so the activity reads it itself.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.widget.CompoundButton;

public final class LockSwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final RoomLockSettingsActivity activity;

    public LockSwitchCheckedListener(RoomLockSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.activity.updatePasswordGroupVisibility();
        this.activity.updateConfirmEnabled();
    }
}
