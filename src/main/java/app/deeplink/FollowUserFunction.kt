/*
 * Suspend function object that takes a user ID and returns followUser's result directly, without
 * withHttpResultContext.
 */
package app.deeplink

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import app.net.followUser

object FollowUserFunction : suspend (String) -> CoroutineHttpResult<*> {
    /**
     * 需要关注的用户 ID
     */
    override suspend fun invoke(
        uId: String,
    ): CoroutineHttpResult<*> {
        return followUser(uId)
    }
}
