/*
 * Handles the outcome of a locked room's password dialog for one presenter and room. Cancelling
 * reports an enter-room failure to the view, while a verified token is stored in the enter
 * arguments and triggers a room refresh.
 */
package room.presenter

import android.text.TextUtils
import club.dratenia.mgvoice.core.arouter.interceptor.room_lock.RoomLockEnterPasswordDialog
import club.dratenia.mgvoice.m_room.model.message.BaseRoomEvent
import club.dratenia.mgvoice.m_room.model.message.EnterRoomFail

class RoomLockCallback(
    private val presenter: RoomAggregationPresenter,
    private val roomId: String,
) : RoomLockEnterPasswordDialog.PasswordDialogListener {

    override fun onCancel() {
        presenter.view?.onRoomEvent(
            BaseRoomEvent(
                10000,
                EnterRoomFail("enterRoomFailed")
            )
        )
    }

    override fun onVerified(roomLockToken: String) {
        // An empty token is ignored, leaving the dialog result without effect.
        if (!TextUtils.isEmpty(roomLockToken)) {
            // getMainRoomAggrInfo reads this token as the password for the next fetch.
            presenter.enterArg?.roomLockToken = roomLockToken
            presenter.refreshRoom(roomId, true, 4)
        }
    }

}
