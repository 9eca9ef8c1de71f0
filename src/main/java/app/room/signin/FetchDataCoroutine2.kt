/*
 * Reloads the sign-in data and stores it on the dialog, replacing the previous info. It then
 * updates the button state and text and the award list. A failed result leaves the dialog
 * unchanged.
 */
package app.room.signin

import android.content.res.Resources
import app.common.withHttpResultContext
import app.net.reqDailySignInData
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInDialog

internal suspend fun fetchDataCoroutine2(dialog: DailySignInDialog, resources: Resources?) {
    val r = withHttpResultContext {
        reqDailySignInData()
    }
    if (r.isSuccessFulAndDataNotNull()) {
        val data = r.data
        dialog.signInInfo = data
        if (data != null) {
            // Only opened == 1 shows the sign text. Any other value, such as the 0 set after
            // signing in, selects the button and shows the get-more text.
            if (data.opened == 1) {
                dialog.binding?.tvSignIn?.text = resources?.getString(R.string.sign).orEmpty()
            } else {
                dialog.binding?.tvSignIn?.isSelected = true
                dialog.binding?.tvSignIn?.text = resources?.getString(R.string.get_more).orEmpty()
            }
            // A null or empty award list keeps the adapter's current items.
            if (!data.award.isNullOrEmpty()) {
                dialog.adapter?.setAwardList(data.award ?: emptyList())
            }
        }
    }
}
