/*
 * Acts on the result of the record-audio request started by InviteUpMicPermissionClickListener.
 * When the permission is granted, the user's role and the room settings decide the next step. It
 * either accepts the mic invite directly, goes through a paid join confirmation, or runs
 * AcceptUpMicCoroutine. When the permission is denied, it shows a toast.
 */
package app.room.dialog2

import androidx.lifecycle.lifecycleScope
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.room.dialog.InviteUpMicDialog
import club.dratenia.mgvoice.m_room.room.room_info_dialog.JoinRoomConfirmDialog
import kotlinx.coroutines.launch

/**
 * 录音权限申请结果处理
 */
class InviteUpMicPermissionCallback(private val dialog: InviteUpMicDialog) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            if (dialog.userInRoom.role == "" && !dialog.room.is_tourist_on_mike) {
                // With no gold cost the invite is accepted at once. Any cost closes this dialog
                // and opens JoinRoomConfirmDialog instead.
                if (dialog.room.gold_cost_for_member == 0) {
                    dialog.lifecycleScope.launchWhenCreated { InviteUpMicDialog.AcceptInviteUpMicTask(dialog).run() }
                } else {
                    dialog.dismiss()
                    JoinRoomConfirmDialog
                        .newInstance(dialog.userInRoom, dialog.room, 24)
                        .show(dialog.activity)
                }
            } else {
                dialog.lifecycleScope.launch { AcceptUpMicCoroutine(dialog).run() }
            }
        } else {
            //obtain mic permission failed
            ToastHelper.makeTextToast(
                dialog.requireContext(),
                R.string.room_audio_permission_denied_up_mic_failed
            ).show()
        }
    }
}
