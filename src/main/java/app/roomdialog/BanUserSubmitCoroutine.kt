/*
 * Submits a super-user punishment for a user from the state of a BanUserDialog, then reports the
 * outcome. The selected time and reason beans supply the codes, the dialog's detail-reason field
 * supplies free text, and the HTTP call runs inside withHttpResultContext, whose result decides
 * between a success toast plus dismiss or an error toast.
 */
package app.roomdialog

import app.common.withHttpResultContext
import app.room.api.RetrofitClients
import app.toast.ToastFactory
import app.toast.ToastHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.BanRoomText
import club.dratenia.mgvoice.m_room.model.BanUserRequestParam
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog
import kotlinx.coroutines.CoroutineScope

class BanUserSubmitCoroutine(
    private val dialog: BanUserDialog,
    private val userId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no time selected the request still goes out, carrying "-1" as the time code.
        val requestCode = (dialog.selectedTime?.mData as BanRoomText?)?.requestCode ?: -1
        // Unlike the time code, a missing reason stays null and is passed as null rather than
        // given a default.
        val reasonCode = (dialog.selectedReason?.mData as BanRoomText?)?.requestCode?.toString()
        // dialog.userId goes as the first call argument, while the constructor's userId fills the
        // last field of the request body.
        val param = withHttpResultContext {
            RetrofitClients.getMiscApi().createSuperUserPunish(
                dialog.userId.toString(),
                BanUserRequestParam(
                    requestCode.toString(),
                    dialog.binding?.banRoomDetailReason?.text.toString(),
                    reasonCode,
                    null,
                    userId,
                )
            )
        }
        if (param.successFul) {
            ToastHelper.makeTextToast(
                dialog.requireActivity(),
                R.string.operation_success
            ).show()
            // The dialog closes only on success, so after a failure the user can correct the input
            // and retry.
            dialog.dismiss()
        } else {
            // A failed result without an error message shows nothing at all.
            param.errMsg?.let {
                ToastFactory.makeToast(
                    dialog.activity,
                    it,
                    1
                ).show()
            }
        }
    }
}
