/*
 * Shows an HTTP failure from the game room edit-code dialog as a long toast and then closes the
 * dialog.
 */
package app.room.dialog2

import android.widget.Toast
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.dialog.GameRoomEditCodeDialog

class EditCodeErrorHandler(private val dialog: GameRoomEditCodeDialog) :
    (CustomHttpException) -> Unit {
    override fun invoke(it: CustomHttpException) {
        // The server message is used when present; the save_failed text is used only when the
        // exception has no message.
        val message = it.message ?: dialog.getString(R.string.save_failed)
        ToastFactory.makeToast(dialog.context, message, Toast.LENGTH_LONG)
            .show()
        dialog.dismiss()
    }

}
