/*
 * Activity version of the dialog sign-in. It sends the bean's id and acID, logs a first or repeat
 * success message, clears the opened flag, reloads through loadSignInData and marks today as
 * signed. On failure it only logs the error message.
 */
package app.room.signin

import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import logging.Logger
import app.net.reqDailySignIn
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import kotlinx.coroutines.launch

internal suspend fun signInCoroutine(activity: DailySignInActivity) {
    // A null bean or null field sends 0.
    val id = activity.signInBean?.id ?: 0
    val acID = activity.signInBean?.acID ?: 0
    val r = withHttpResultContext {
        reqDailySignIn(id, acID)
    }
    if (r.isSuccessFulAndDataNotNull()) {
        if (r.data?.first == true) {
            Logger.log(ResourceHelper.getString(R.string.daily_sign_in_success_first))
        } else {
            Logger.log(ResourceHelper.getString(R.string.daily_sign_in_success))
        }
        activity.signInBean?.opened = 0
        // The reload is launched as its own coroutine, so markSignedToday does not wait for it.
        activity.lifecycleScope.launch {
            activity.loadSignInData()
        }
        club.dratenia.mgvoice.core.sign.SignManager.markSignedToday()
    } else {
        Logger.log(r.errMsg.orEmpty())
    }
}
