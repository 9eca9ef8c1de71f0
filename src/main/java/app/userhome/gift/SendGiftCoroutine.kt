/*
 * Sends the chosen welcome gift to the activity's selected user. On success it reloads the gift
 * categories and shows a confirmation toast. The loading indicator is shown first and dismissed at
 * the end, on both success and failure.
 */
package app.userhome.gift

import androidx.lifecycle.lifecycleScope
import app.chat.view.logDebug
import app.common.withHttpResultContext
import app.net.reqSendWelcomeGift
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.WelcomeGoodsItem
import club.dratenia.mgvoice.m_userhome.give_welcome_gift.GiveWelcomeGiftActivity
import toast.ToastUtil

suspend fun sendGift(activity: GiveWelcomeGiftActivity, item: WelcomeGoodsItem) {
    activity.showLoading()
    // activity.user must be set before this is called; a null user throws at the !! before any
    // request is made.
    val response = reqSendWelcomeGift(activity.user!!.id, item.id, activity.type)
    if (response.isSuccessFulAndDataNotNull()) {
            activity.apply {
                // The reload is launched in its own lifecycle coroutine, so this function shows
                // the toast and returns without waiting for the reload.
                lifecycleScope.launchWhenCreated {
                    fetchCategories(this@apply)
                }
            }
            ToastUtil.show(ResourceHelper.getString(R.string.successful_gift))
    } else {
        logDebug(response.errMsg)
    }

    activity.dismissLoading()
}
