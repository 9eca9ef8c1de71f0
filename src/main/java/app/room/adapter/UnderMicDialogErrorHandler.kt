/*
 * Reports a failed request from the under-mic dialog as a long toast. Instances serve as a
 * function value that takes the CustomHttpException.
 */
package app.room.adapter

import android.widget.Toast
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UnderMicDialog

class UnderMicDialogErrorHandler(val dialog: UnderMicDialog) :
    (CustomHttpException) -> Unit {
    override fun invoke(e: CustomHttpException) {
        // When the exception has no message, the text falls back to the down_mic_fail string
        // resource.
        ToastFactory.makeToast(
            dialog.activity,
            e.message ?: dialog.getString(R.string.down_mic_fail),
            Toast.LENGTH_LONG
        )
            .show()
    }
}
