/*
 * Validates the room-lock password when the confirm button is pressed. If the password is valid,
 * it records a statistics event and asks the activity to reload the room with locking turned on.
 * The password is the input box's text with surrounding whitespace trimmed, and it must be
 * non-empty and at most six characters long. Invalid input instead reveals the error hint under
 * the box.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityRoomLockSettingsBinding;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import app.game.h5.StoreStatParams;
import text.StringUtils;
import app.chat.view.UiUtilsKt;

public final class LockPasswordConfirmListener extends ConfirmDialog.ButtonListener {

    public final RoomLockSettingsActivity activity;

    public LockPasswordConfirmListener(RoomLockSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        RoomActivityRoomLockSettingsBinding binding = this.activity.binding;
        EditText input;
        Editable text;
        CharSequence trimmed = null;
        // Each link of the binding chain is null-checked, so a missing binding or input leaves
        // trimmed as null.
        if (binding != null && (input = binding.roomLockedInput) != null && (text = input.getText()) != null) {
            trimmed = StringUtils.trim(text);
        }
        String password = String.valueOf(trimmed);
        int length = password.length();
        // For example, "123456" passes, while "1234567" (7 characters) falls through to the error
        // hint.
        if (!TextUtils.isEmpty(password) && length <= 6) {
            SalamStatManager.getInstance().statEvent("torririx_setRoomLock", MapsKt.hashMapOf(new Pair<>("torririx_operateType_var", "open"),
                    new Pair<>("torririx_isAllowMember_var", StoreStatParams.boolToYesNo((binding = this.activity.binding) != null
                            && binding.isMemberUnlockSwitchView != null && binding.isMemberUnlockSwitchView.isChecked()))));
            RoomLockSettingsActivity roomLockSettingsActivity = this.activity;
            BaseRoomBean baseRoomBean = roomLockSettingsActivity.room;
            // The member switch is read again here and gives 1 when checked and 0 otherwise,
            // matching the yes/no value just logged.
            roomLockSettingsActivity.loadRoom(String.valueOf(baseRoomBean == null ? null : baseRoomBean.id), MapsKt.hashMapOf(new Pair<>("room_lock", 1),
                    new Pair<>("room_lock_password", password),
                    new Pair<>("room_lock_free_pw_for_member", (binding = this.activity.binding) != null
                            && binding.isMemberUnlockSwitchView != null && binding.isMemberUnlockSwitchView.isChecked() ? 1 : 0)));
            // Every path through this method returns false.
            return false;
        }
        binding = this.activity.binding;
        // Without the binding or the hint view, invalid input produces no visible feedback.
        if (binding != null && binding.roomLockedInputErrorTips != null) {
            UiUtilsKt.showView(binding.roomLockedInputErrorTips);
            return false;
        }
        return false;
    }
}
