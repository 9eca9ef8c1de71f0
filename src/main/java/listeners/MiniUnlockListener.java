package listeners;

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.room.minimize.MiniRoomDialog;

/**
 * The password of a locked room picked in the mini-room dialog was accepted: enters that room with
 * the lock token and closes the dialog. A cancel leaves the dialog as it is.
 */
public final class MiniUnlockListener implements RoomLockEnterPasswordDialog.PasswordDialogListener {
    public final MiniRoomDialog dialog;
    public final BaseRoomBean roomBean;
    public final int position;

    public MiniUnlockListener(MiniRoomDialog dialog, BaseRoomBean roomBean, int position) {
        this.dialog = dialog;
        this.roomBean = roomBean;
        this.position = position;
    }

    @Override
    public void onVerified(String roomLockToken) {
        dialog.navigateToRoom(roomBean, position, roomLockToken);
        dialog.animateToMini();
    }

    @Override
    public void onCancel() {
    }
}
