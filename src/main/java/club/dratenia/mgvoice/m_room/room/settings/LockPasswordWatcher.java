/*
 * Recomputes whether the lock screen's confirm button is enabled after every edit to the password
 * text. The before-change and during-change callbacks do nothing, and the edited text itself is
 * not read here.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.Editable;
import android.text.TextWatcher;

public final class LockPasswordWatcher implements TextWatcher {

    public final RoomLockSettingsActivity activity;

    public LockPasswordWatcher(RoomLockSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        this.activity.updateConfirmEnabled();
    }
}
