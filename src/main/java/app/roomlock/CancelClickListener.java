/*
 * Handles cancel in the room password dialog. It reports "cancel", notifies the dialog's listener
 * if one is set, hides the keyboard, and then dismisses the dialog.
 */
package app.roomlock;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;

import com.blankj.utilcode.util.KeyboardUtils;

public final class CancelClickListener implements View.OnClickListener {

    public final RoomLockEnterPasswordDialog dialog;
    public final View anchorView;

    public CancelClickListener(RoomLockEnterPasswordDialog dialog, View anchorView) {
        this.dialog = dialog;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.reportOperate("cancel");
        RoomLockEnterPasswordDialog.PasswordDialogListener listener = this.dialog.listener;
        if (listener != null) {
            listener.onCancel();
        }
        // This runs before dismiss, while anchorView still belongs to the dialog's window.
        KeyboardUtils.hideSoftInput(this.anchorView);
        this.dialog.dismiss();
    }
}
