/*
 * Accepts a mic invite shown by InviteUpMicDialog. It reports the attempt, calls AcceptMicInvite
 * through withHttpContext, and when a result comes back it posts the up-mic events and a success
 * stat. Failures go to the ErrorDispatcher built around InviteUpMicErrorHandler with id 0, which
 * reports the failure stat for the same dialog. The dialog is dismissed at the end whatever the
 * outcome.
 */
package app.room.dialog2

import app.common.context.AppContextHolder
import app.common.withHttpContext
import app.room.api.AcceptMicInvite
import app.room.api.ErrorDispatcher
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog
import eventbus.EventBus
import torririx.statOperateMic

internal class AcceptUpMicCoroutine(
    private val dialog: InviteUpMicDialog
) {

    suspend fun run(){
        val roomId = dialog.room.id
        val params = mutableMapOf<String, Any?>()
        params["user_id"] = UserCenterManager.getId()
        // A null room id is reported as the string "null", the same text that toString gives for
        // the id passed to AcceptMicInvite.
        params["room_id"] = roomId ?: "null"
        params["event_process"] = "process_call_http"
        TorririxStatReporter.report(AppContextHolder.getAppContext(), "torririx_up_mic_process", params)
        withHttpContext(
            { AcceptMicInvite(dialog.room.id.toString()) },
            ErrorDispatcher(InviteUpMicErrorHandler(dialog, 0), 0)
        )?.let {
            EventBus.post("room_behavior", "up_mic_success")
            val roomId = dialog.room.id
            val params = mutableMapOf<String, Any?>()
            params["user_id"] = UserCenterManager.getId()
            params["room_id"] = roomId ?: "null"
            params["event_process"] = "process_http_success"
            TorririxStatReporter.report(AppContextHolder.getAppContext(), "torririx_up_mic_process", params)
            dialog.room.statOperateMic("paUpS")
            EventBus.post("tag_accept_invite_up_mic")
        }
        dialog.dismiss()
    }


}
