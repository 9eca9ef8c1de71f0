/*
 * Fetches rank info for the user in the dialog's pageHolder and stores it on the dialog. It fills
 * the visitor count and the left avatar and name, then loads the couple list into dialog.users and
 * shows the first entry. A failed or empty result shows a toast and closes the dialog.
 */
package app.ui.handlers

import android.view.View
import app.api.cpSuperRankInfo
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog
import app.common.withHttpResultContext

internal suspend fun fetchCpSuperRecord(dialog: CpSuperRecordDialog) {
    val userId = dialog.pageHolder.id
    val fetchResult = withHttpResultContext { cpSuperRankInfo(userId) }
    if (fetchResult.isSuccessFulAndDataNotNull()) {
        dialog.rankInfo = fetchResult.data
        dialog.binding?.tvVisitorCount?.text = dialog.rankInfo?.visitorCount?.toString() ?: ""
        dialog.binding?.ivCpLeft?.let {
            CommonAvatarView.bindAvatar(
                it,
                dialog.pageHolder
            )
        }
        dialog.binding?.tvCpLeftName?.text = dialog.pageHolder.name ?: ""
        dialog.rankInfo?.cpUsers?.let { cpUsers ->
            dialog.users.apply {
                // The list is replaced and index is reset to 0 before showCurrentUser, so an index
                // left from an earlier load is not reused.
                clear()
                addAll(cpUsers)
            }
            dialog.index = 0
            dialog.showCurrentUser()
            // Both arrows are hidden for zero or one user, since there is nothing to page through;
            // two or more users show both.
            val noShowArrows = dialog.users.size <= 1
            dialog.binding?.ivArrowLeft?.visibility = if (noShowArrows) View.GONE else View.VISIBLE
            dialog.binding?.ivArrowRight?.visibility = if (noShowArrows) View.GONE else View.VISIBLE
        }
    } else {
        fetchResult.simpleToast()
        dialog.dismissAllowingStateLoss()
    }
}
