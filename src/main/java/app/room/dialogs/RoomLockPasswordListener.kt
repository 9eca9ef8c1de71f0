/*
 * Connects the room-lock password dialog to the room. Cancelling leaves the room through the
 * controller, and a verified token is passed to onSubmit.
 */
package app.room.dialogs

import app.room.RoomLockTokenHandler
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog

class RoomLockPasswordListener(
  private val onSubmit: RoomLockTokenHandler,
  private val handler: RoomDialogController
) : RoomLockEnterPasswordDialog.PasswordDialogListener {

  override fun onCancel() {
    handler.leaveRoom()
  }

  override fun onVerified(roomLockToken: String) {
    onSubmit.invoke(roomLockToken)
  }
}
