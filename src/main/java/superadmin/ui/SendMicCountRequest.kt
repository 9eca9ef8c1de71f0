/*
 * Sends a mic count to the given user. Success shows a toast and closes the screen, and failure
 * shows the server's error message.
 */
package superadmin.ui

import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.net.reqSaSendMicCount
import toast.ToastUtil

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendMicCountActivity

internal suspend fun sendMicCount(uid: String, micId: Int, activity: SuperAdminSendMicCountActivity) {
    val result = reqSaSendMicCount(uid, micId)
    if (result.isSuccessFulAndDataNotNull()) {
        ToastUtil.show(ResourceHelper.getString2(R.string.successful_gift))
        // The screen closes only on success, so after a failure it stays open.
        activity.finish()
    } else {
        ToastUtil.show(result.errMsg)
    }
}
