package app.roomlock;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;

import app.image.d3_2;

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
        d3_2.b(this.anchorView);
        this.dialog.dismiss();
    }
}
