package app.room.signin

import app.common.withHttpResultContext
import app.net.reqDailySignInData
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity

/**
 * The sign-in page's data: the bean (kept on the activity for the sign-in click and the rules),
 * the button state (1 = not signed in today) and the seven award steps.
 */
internal suspend fun loadSignInDataCoroutine(activity: DailySignInActivity) {
    val r = withHttpResultContext {
        reqDailySignInData()
    }
    if (r.isSuccessFulAndDataNotNull()) {
        val data = r.data ?: return
        activity.signInBean = data
        val tvSignIn = activity.binding?.tvSignIn
        if (data.opened == 1) {
            tvSignIn?.isSelected = false
            tvSignIn?.text = activity.getString(R.string.sign)
        } else {
            tvSignIn?.isSelected = true
            tvSignIn?.text = activity.getString(R.string.already_signed_in)
        }
        // An empty or missing list leaves the placeholder steps in place.
        if (!data.award.isNullOrEmpty()) {
            activity.stepAdapter?.setAwardList(data.award ?: emptyList())
        }
    }
}
