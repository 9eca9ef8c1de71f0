/*
 * On click, reads the password field, trims whitespace from both ends and, if any text remains,
 * asks the dialog to verify it. Empty text after trimming sends no request.
 */
package app.roomlock;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;
import club.dratenia.mgvoice.core.widget.SettingsEditText;

import kotlin.text.StringsKt;

public final class PasswordSubmitListener implements View.OnClickListener {

    public final SettingsEditText passwordInput;
    public final RoomLockEnterPasswordDialog dialog;
    public final View anchorView;

    public PasswordSubmitListener(SettingsEditText passwordInput, RoomLockEnterPasswordDialog dialog, View anchorView) {
        this.passwordInput = passwordInput;
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        Editable text;
        EditText input = this.passwordInput;
        CharSequence trimmed = null;
        // A null field or null text leaves trimmed as null.
        if (input != null && (text = input.getText()) != null) {
            trimmed = StringsKt.trim(text);
        }
        // String.valueOf returns the text "null" for a null reference, so in that case the check
        // below passes and "null" is sent for verification.
        String passwordStr = String.valueOf(trimmed);
        // isEmpty is true only for zero length; for example, input of only spaces trims to "" and
        // is skipped.
        if (!TextUtils.isEmpty(passwordStr)) {
            RoomLockEnterPasswordDialog dialog = this.dialog;
            dialog.verifyRoomPassword(passwordStr, anchorView);
        }
    }

}
