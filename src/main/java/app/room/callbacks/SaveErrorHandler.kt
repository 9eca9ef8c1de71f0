/*
 * Error callback for game room code requests. It shows a toast with the exception's message. When
 * the message is null, it falls back to the save_failed string from the owning view's context.
 */
package app.room.callbacks

import app.toast.ToastFactory
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.m_room.widget.GameRoomCodeView

class SaveErrorHandler(
    val owner: GameRoomCodeView,
) : (CustomHttpException) -> Unit {
    override fun invoke(value: CustomHttpException) {
        val context = this.owner.getContext()
        val message =
            value as CustomHttpException?
        var errMsg = message!!.message
        if (errMsg == null) {
            // A null message gets the localized save_failed text, so the toast is never empty for
            // that reason.
            errMsg = this.owner.getContext().getString(R.string.save_failed)
        }
        ToastFactory.makeToast(context, errMsg, 1).show()
        return Unit
    }
}
