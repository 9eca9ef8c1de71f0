/*
 * Suspend function object that takes a user ID and returns the blackUser request result wrapped by
 * withHttpResultContext.
 */
package app.deeplink

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import app.net.blackUser

import app.common.withHttpResultContext

object BlackUserFunction : suspend (String) -> CoroutineHttpResult<*> {
    /**
     * 需要拉黑的用户 ID
     */
    override suspend fun invoke(
        uId: String,
    ): CoroutineHttpResult<Any> {
        return withHttpResultContext { blackUser(uId) }
    }
}
