/*
 * Sends the new-person gift pack claim for an invite code and shows the result on the gift dialog.
 * On success it invokes the dialog's presenter. If rewards came back, it also opens a success
 * dialog, and dismissing that dialog closes the gift dialog through DialogDismissListener. On
 * failure it shows the server's message, or a generic failure text, in the dialog's error label.
 */
package app.room.dialog

import android.os.Bundle
import android.view.View
import app.chat.view.logDebug
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.reqUserNewGiftPackReceive
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RspUserNewGiftPackReceive
import club.dratenia.mgvoice.m_room.new_person.NewPersonClaimSuccessDialog
import club.dratenia.mgvoice.m_room.new_person.NewPersonGiftPackDialog

suspend fun submitClaim(
    inviteCode: String,
    giftDialog: NewPersonGiftPackDialog
) {
    val result =
        reqUserNewGiftPackReceive(inviteCode)

    // Any response that fails this check takes the error branch, including one whose data is null.
    if (result.isSuccessFulAndDataNotNull()) {
        giftDialog.presenter?.invoke()

        val rewards = result.data?.rewards

        // A null or empty rewards list shows no success dialog, so the gift dialog stays open
        // after the presenter call.
        if (!rewards.isNullOrEmpty()) {
            NewPersonClaimSuccessDialog().apply {
                arguments = Bundle().apply {
                    // The rewards are copied into an ArrayList so they can be stored as a
                    // Serializable argument.
                    putSerializable("arg_rewards", ArrayList(rewards))
                }

                setOnDismissListener(DialogDismissListener(giftDialog))
            }.show(giftDialog.activity)
        }
    } else {
        // If the dialog's binding is already gone, both error updates do nothing.
        giftDialog.binding?.tvError?.visibility = View.VISIBLE
        giftDialog.binding?.tvError?.text = result
            .errMsg ?: ResourceHelper.getString2(
            R.string.common_failed_hint
        )

        logDebug(result.errMsg)
    }
}
