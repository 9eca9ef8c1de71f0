/*
 * Sends a close-match request for the given session id, running the call inside
 * withHttpResultContext.
 */
package ovo.call.flow

import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import club.dratenia.mgvoice.ovo.call.model.CloseParams

/**
 * 另外一个连接上，则主动发起关闭请求
 */
internal suspend fun rejectOtherSession(sessionId: String) {
    withHttpResultContext {
        OvoCallApiProvider.api.closeMatch(CloseParams(sessionId))
    }
}
