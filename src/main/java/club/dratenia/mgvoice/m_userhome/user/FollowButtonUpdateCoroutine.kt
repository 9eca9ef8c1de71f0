/*
 * Follows the user shown in UserHomeActivity, tagging the call with the source "userHome". The
 * call runs on the main dispatcher, and nothing happens if the home info or its id has not loaded.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.user.followUserAndGetResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FollowButtonUpdateCoroutine(private val activity: UserHomeActivity) {
    suspend fun invoke() {
        val userId: String = (this.activity.userHomeInfo ?: return).id ?: return
        withContext(Dispatchers.Main.immediate) {
            followUserAndGetResult(userId, this@FollowButtonUpdateCoroutine.activity, "userHome")
        }
    }
}
