/*
 * Shows a long toast when a request started from the user info dialog fails. Instances are passed
 * wherever a (CustomHttpException) -> Unit callback is expected.
 */
package app.room.adapter

import android.widget.Toast
import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog

class UserInfoDialogErrorHandler(val dialog: UserInfoDialog) :
    (CustomHttpException) -> Unit {
    override fun invoke(e: CustomHttpException) {
        // When the exception has no message, the text falls back to down_mic_fail, the same
        // resource the under-mic handler uses.
        ToastFactory.makeToast(
            dialog.activity,
            e.message ?: dialog.getString(R.string.down_mic_fail),
            Toast.LENGTH_LONG
        )
            .show()
    }
}
