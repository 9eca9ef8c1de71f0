/*
 * Sends the daily sign-in for the dialog's current info. On success it logs a first-time or repeat
 * message, clears the opened flag, reloads the dialog through fetchDataCoroutine2 and marks today
 * as signed. A failed result only logs its error message.
 */
package app.room.signin

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import logging.Logger
import app.net.reqDailySignIn
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog

internal suspend fun dialogSignInCoroutine(dialog: DailySignInDialog) {
    val r = withHttpResultContext {
        // If signInInfo, id or acID is null, 0 is sent for that value.
        reqDailySignIn(dialog.signInInfo?.id ?: 0, dialog.signInInfo?.acID ?: 0)
    }
    if (r.isSuccessFulAndDataNotNull()) {
        if (r.data?.first == true) {
            dialog.binding?.lvFireWork?.visibility = View.VISIBLE
            Logger.log(ResourceHelper.getString(R.string.daily_sign_in_success_first))
            // Only the first-sign-in branch shows the firework and posts this task, which runs
            // about 2000 ms later; a null binding skips both.
            dialog.binding?.lvFireWork?.postDelayed(
                SignInNavigateDismissTask(dialog),
                2000L
            )
        } else {
            Logger.log(ResourceHelper.getString(R.string.daily_sign_in_success))
        }
        dialog.signInInfo?.opened = 0
        // Resources are read here and passed along. If context is null, fetchDataCoroutine2 sets
        // empty button text.
        val resources = dialog.context?.resources
        dialog.lifecycleScope.launchWhenCreated {
            fetchDataCoroutine2(dialog, resources)
        }
        club.dratenia.mgvoice.core.sign.SignManager.markSignedToday()
    } else {
        Logger.log(r.errMsg.orEmpty())
    }
}
