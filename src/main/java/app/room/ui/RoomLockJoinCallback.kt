/*
 * Continues into a locked room once its password is verified, asking the dialog to open the saved
 * room at the saved position. Cancelling does nothing.
 */
package app.room.ui

import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.m_room.room.latest.RoomLatestDialog

/**
 * 房间锁密码验证成功后的回调，负责继续进入房间
 */
class RoomLockJoinCallback(val dialog: RoomLatestDialog, val room: BaseRoomBean, val position: Int) : RoomLockEnterPasswordDialog.PasswordDialogListener {
    override fun onCancel() {
        // 用户取消输入密码
    }

    override fun onVerified(roomLockToken: String) {
        // 密码验证通过，继续进入房间
        dialog.navigateToRoom(room, position)
    }
}
