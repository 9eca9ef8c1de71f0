package app.deeplink

import club.dratenia.mgvoice.core.model.CoroutineHttpResult

import app.net.unBlackUser

import app.common.withHttpResultContext

object UnBlackUserFunction {
    /**
     * 需要取消拉黑的用户 ID
     */
    suspend operator fun invoke(
        uId: String,
    ): CoroutineHttpResult<Any> {
        return withHttpResultContext { unBlackUser(uId) }
    }
}
