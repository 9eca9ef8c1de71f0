/*
 * Toggles the mute state of a room user from a UserInfoDialog. It reads hasPendingState as the
 * current mute flag, reports the action for stats and sends the mute or unmute request. On success
 * it takes the flag from the server's reply and closes the dialog.
 */
package app.room.adapter

import app.common.withHttpResultContext
import app.room.api.shutUpOrCancel
import app.room.stat.ManageUserStat
import app.image.EventBus
import app.util3.ResIdToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog
import logging.Logger

internal class ForbidTalkCoroutine(private val dialog: UserInfoDialog) {

    suspend fun run() {
        // hasPendingState true means the user is already muted, so true leads to unmute and false
        // leads to mute.
        val toShutUp = !dialog.hasPendingState
        ManageUserStat.reportManageAction(
            roomId = dialog.mRoomInfo.id,
            hostId = dialog.mRoomInfo.creator_id,
            roomRole = dialog.userInRoomInfo,
            userId = dialog.user.id,
            type = if (toShutUp) "mute" else "unmute"
        )
        val forbidTalkBean = withHttpResultContext {
            shutUpOrCancel(
                roomId = dialog.mRoomInfo.id,
                userId = dialog.user.id,
                needSilence = toShutUp
            )
        }

        if (forbidTalkBean.isSuccessFulAndDataNotNull()) {
            // The server's inroom_shutup value wins over the requested state, and a null value
            // counts as not muted.
            dialog.hasPendingState = forbidTalkBean.data?.inroom_shutup ?: false
            EventBus.post(ResIdToastRunnable(R.string.operation_success))
            dialog.dismissAllowingStateLoss()
        } else {
            // On failure the error is only logged, and the dialog stays open with its flag
            // unchanged.
            Logger.e(forbidTalkBean.errMsg?:"")
        }
    }


}
