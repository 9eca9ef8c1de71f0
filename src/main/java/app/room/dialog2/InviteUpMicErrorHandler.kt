/*
 * Handles HTTP errors for more than one owner, chosen by id. Id 0 treats the owner as an
 * InviteUpMicDialog that is accepting a mic invite, and any other id passes the error to the owner
 * as an ErrorLogger. The owner's real type must match its id, or the cast throws
 * ClassCastException.
 */
package app.room.dialog2

import app.common.context.AppContextHolder
import app.family4.ErrorLogger
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog
import eventbus.EventBus
import torririx.statOperateMic
import logging.Logger

internal class InviteUpMicErrorHandler(
    private val owner: Any,
    private val id: Int
) : (CustomHttpException) -> Unit {
    override fun invoke(e: CustomHttpException) {
        when (id) {
            0 -> {
                val dialog = owner as InviteUpMicDialog
                val roomId = dialog.room.id
                val params = mutableMapOf<String, Any?>()
                params["user_id"] = UserCenterManager.getId()
                params["room_id"] = roomId ?: "null"
                // This is the failure step of the up-mic process stat; AcceptUpMicCoroutine
                // reports the call and success steps.
                params["event_process"] = "process_http_fail"
                TorririxStatReporter.report(
                    AppContextHolder.getAppContext(),
                    "torririx_up_mic_process",
                    params
                )
                if (e.code == 1005) {
                    dialog.room.statOperateMic("unMemberF")
                    // On code 1005 the user is asked through JoinRoomConfirmDialog, which is built
                    // from the dialog's userInRoom; that value must be a UserInRoomInfo.
                    val dialog2 = JoinRoomConfirmDialog.newInstance(
                        dialog.userInRoom as UserInRoomInfo,
                        dialog.room,
                        24
                    )
                    dialog2.show(dialog.activity)
                } else if (e.code == 1009) {
                    // Code 1009 posts the same tag that a successful accept posts.
                    EventBus.post("tag_accept_invite_up_mic")
                } else {
                    Logger.error(e.localizedMessage)
                }
            }

            else -> {
                (owner as ErrorLogger).invoke(e)
            }
        }
    }
}
