/*
 * Requests the lucky package. On success it selects the package button, posts a toast event with
 * the receive-success text and reloads the sign-in data. Otherwise it logs the error message.
 */
package app.room.signin

import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.image.EventBus
import logging.Logger
import app.net.dailySignInLuckyPackageRequest
import app.util3.FormatToastRunnable
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import kotlinx.coroutines.launch

internal suspend fun getLuckyPackageCoroutine(activity: DailySignInActivity) {
    val r = withHttpResultContext {
        dailySignInLuckyPackageRequest()
    }
    if (r.isSuccessFulAndDataNotNull()) {
        activity.binding?.tvGetLuckyPackage?.isSelected = true
        EventBus.post(FormatToastRunnable(ResourceHelper.getString(R.string.room_gold_wheel_ticket_receive_success)))
        // The reload runs in its own coroutine, so this function returns without waiting for it.
        activity.lifecycleScope.launch {
            activity.loadSignInData()
        }
    } else {
        Logger.log(r.errMsg.orEmpty())
    }
}
