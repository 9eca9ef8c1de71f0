/*
 * Suspending function object that requests the user home data for userId from userApi, the same
 * call as the first-load version.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.api.ApiServiceHolder

class UserHomeInfoRetryCoroutine(val userId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiServiceHolder.userApi.getUserHome(this.userId, 1)
    }
}
