/*
 * Suspending function object that requests the user home data for userId from userApi, with 1 as
 * the second argument.
 */
package club.dratenia.mgvoice.m_userhome.user

import app.api.ApiServiceHolder

class UserHomeInfoCoroutine(val userId: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return ApiServiceHolder.userApi.getUserHome(this.userId, 1)
    }
}
