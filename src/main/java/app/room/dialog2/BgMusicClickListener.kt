/*
 * Opens the background music sheet from the more-operations dialog and reports the click first.
 */
package app.room.dialog2

import android.os.Bundle
import android.view.View
import app.room.stat.RoomStatReporter
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.BgMusicBottomDialog
import club.dratenia.mgvoice.m_room.room.dialog.MoreOperateDialog

 class BgMusicClickListener(private val dialog: MoreOperateDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dialogRef?.let { holder ->
            holder.presenter.run {
                RoomStatReporter.reportClickInRoom("bgMusic", roomName, roomId)
                val callback = holder.callback
                val bgMusicDialog = BgMusicBottomDialog()
                val bundle = Bundle()
                bundle.putString("room_id", roomName)
                bgMusicDialog.arguments = bundle
                // Storing the sheet on the callback keeps it reachable from the room callback
                // after this dialog is gone.
                callback.bgMusicDialog = bgMusicDialog
                bgMusicDialog.show(callback.roomActivity)
            }
        }
        // The dialog closes even when dialogRef is null and nothing was opened.
        dialog.dismiss()
    }
}
