/*
 * Suspend function object that takes a user ID and returns the unBlackUser request result wrapped
 * by withHttpResultContext, mirroring BlackUserFunction.
 */
package app.deeplink

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import app.net.unBlackUser

import app.common.withHttpResultContext

object UnBlackUserFunction : suspend (String) -> CoroutineHttpResult<*> {
    /**
     * 需要取消拉黑的用户 ID
     */
    override suspend fun invoke(
        uId: String,
    ): CoroutineHttpResult<Any> {
        return withHttpResultContext { unBlackUser(uId) }
    }
}
