package app.deeplink

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import app.net.followUser

object FollowUserFunction {
    /**
     * 需要关注的用户 ID
     */
    suspend operator fun invoke(
        uId: String,
    ): CoroutineHttpResult<*> {
        return followUser(uId)
    }
}
