/*
 * When invoked, reloads the user home info for the activity's userId, passing true to
 * loadUserHomeInfo.
 */
package app.user

import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity

class ReloadUserHomeFunction constructor(private val activity: UserHomeActivity) : Function1<String, Unit> {
    override fun invoke(reason: String) {
        activity.loadUserHomeInfo(activity.userId, true)
    }
}
