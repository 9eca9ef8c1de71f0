/*
 * Sends the admin room-limit request for the choices made in a LimitRoomEditDialog. It reads the
 * selected duration, the optional reason and the typed detail text. On failure it shows the
 * server's error message and leaves the dialog open.
 */
package app.roomdialog

import android.content.Context
import app.common.withHttpResultContext
import app.room.api.adminLimitRoom
import app.toast.ToastFactory
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog
import kotlinx.coroutines.CoroutineScope

/** Submits the room limit chosen in a [LimitRoomEditDialog] and closes it on success. */
class LimitRoomSubmitCoroutine(val dialog: LimitRoomEditDialog) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a chosen duration, a BanRoomText in it, or a room id, the coroutine ends without
        // any request or message.
        val timeItem = dialog.selectedTime ?: return
        val banRoomText = timeItem.mData as BanRoomText? ?: return
        val roomId = dialog.roomId ?: return
        val timeValue = banRoomText.requestCode
        val reason2 = dialog.selectedReason
        // The reason is optional, so code is null when no reason is selected.
        val code = (reason2?.mData as BanRoomText?)?.requestCode
        val text = dialog.binding?.banRoomDetailReason?.text.toString()
        val response = withHttpResultContext { adminLimitRoom(roomId, timeValue, code, text) }
        if (response.successFul) {
            dialog.dismiss()
        } else {
            val errMsg = response.errMsg
            // A failed response with no error message ends silently.
            if (errMsg != null) {
                val context: Context? = dialog.getActivity()
                ToastFactory.makeToast(context, errMsg, 1).show()
            }
        }
    }
}
