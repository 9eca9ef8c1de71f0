/*
 * Sends the unique ID typed in the dialog to the confirmed user. Success posts a toast through
 * EventBus and closes the dialog. Failure only logs errMsg, which leaves the dialog open.
 */
package superadmin.ui

import app.common.withHttpResultContext
import app.net.reqSaSendUniqueID
import app.common.resource.ResourceHelper
import app.image.EventBus
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminSendUniqueIDDialog
import logging.Logger

internal suspend fun SuperAdminSendUniqueIDDialog.sendUniqueId(user: User) {
    with(reqSaSendUniqueID(user.id, binding?.etBeautifulID?.text.toString())){
        when {
            isSuccessFulAndDataNotNull() -> {
                EventBus.post(
                    FormatToastRunnable(ResourceHelper.getString(R.string.operation_success), arrayOf<Any>())
                )
                dismiss()
            }
            else -> Logger.error(errMsg)
        }
    }
}
