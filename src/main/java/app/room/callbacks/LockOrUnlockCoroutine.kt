/*
 * Flips the lock state of a game room code through a suspending HTTP call. The direction comes
 * from the model's codeIsLocked flag. On success it shows a tip on the code view. Failures go to a
 * SaveErrorHandler, which toasts a message. Each path reports a lock or unlock stat event. This
 * class never writes codeIsLocked.
 */
package app.room.callbacks

import app.common.withHttpContext
import app.room.api.lockGameRoomCodeCoroutine
import app.room.api.unLockGameRoomCode
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.GameRoomInfoModel
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView


class LockOrUnlockCoroutine(
    val owner: GameRoomInfoModel,
    val roomId: String,
    val view: GameRoomCodeView,
) {
    suspend fun invoke() {
        // One error handler serves both requests, so lock and unlock failures toast in the same
        // way.
        val saveErrorHandler = SaveErrorHandler(view)
        // An unlocked code gets locked and the method returns. Otherwise control falls through to
        // unlocking.
        if (!owner.codeIsLocked) {
            val acquire: String = roomId
            val requestBody = mapOf("room_id" to acquire)
            // A non-null result from withHttpContext counts as success here. Only then does the
            // tip show and the stat get reported.
            if (withHttpContext(
                    { lockGameRoomCodeCoroutine(requestBody) },
                    saveErrorHandler
                ) != null
            ) {
                val string = view.getContext().getString(R.string.game_room_code_lock_success)
                GameRoomCodeView.showLockTips(view, string)
                var roomCode = view.roomCode
                if (roomCode == null) {
                    roomCode = ""
                }
                // The lock stat is sent only after a successful lock. A null room code is reported
                // as an empty string.
                GameRoomCodeStat.report(this.roomId, roomCode, "lock")
            }
            return
        }
        val acquire2: String = roomId
        val requestBody2 = mapOf("room_id" to acquire2)
        if (withHttpContext(
                { unLockGameRoomCode(
                    requestBody2
                ) }, saveErrorHandler
            ) != null
        ) {
            val string2 = view.getContext().getString(R.string.game_room_code_unlock_success)
            GameRoomCodeView.showLockTips(view, string2)
        }
        // The unlock stat sits outside the success check. It is reported even when the unlock
        // request returned null.
        var roomCode2 = view.roomCode
        if (roomCode2 == null) {
            roomCode2 = ""
        }
        GameRoomCodeStat.report(this.roomId, roomCode2, "unlock")
    }
}
