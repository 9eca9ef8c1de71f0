/*
 * Looks up a user ID and, if it is found, asks for confirmation before sending a mic count. The
 * confirm dialog's listener gets the activity and the found user. A failed lookup shows the error
 * under the ID field instead.
 */
package superadmin.ui

import android.view.View

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.saSearchID
import app.roomlock.BundleUtils

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity

internal suspend fun searchUser(uid: String, activity: SuperAdminSendMicCountActivity) {
    val result = saSearchID(uid)
    if (result.isSuccessFulAndDataNotNull()) {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift.
        activity.tvUidErrorMsg?.visibility = View.INVISIBLE
        val userInfo: User = result.data!!
        val title = ResourceHelper.getString2(R.string.tips)
        // The message reads the micType set by fetchSendMicCountData, so that data should be
        // loaded before a search.
        val content = ResourceHelper.getFormattedString(R.string.confirm_send_mic_count_tip, userInfo.showId, userInfo.name, activity.micType?.name)
        val confirmDialog = ConfirmDialog()
        val bundle = BundleUtils.createBundle("title", title, "message", content)
        bundle.putBoolean("more_lines", true)
        confirmDialog.arguments = bundle
        confirmDialog.listener = SendMicConfirmListener(activity, userInfo)
        confirmDialog.show(activity, "send_mic_count")

    } else {
        activity.tvUidErrorMsg?.visibility = View.VISIBLE
        activity.tvUidErrorMsg?.text = result.errMsg
    }
}
