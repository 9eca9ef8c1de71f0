/*
 * Ends the session, sending a reject request first only for reverse states. Other states close at
 * once with code 1 for a caller, else 2.
 */
package ovo.call.flow

import app.common.withHttpResultContext
import app.ovo.stat.OvoCallApiProvider
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.ovo.call.model.RejectParams
import club.dratenia.mgvoice.ovo.call.model.isReverse

/**
 * 拒绝反向搜索
 */
internal suspend fun OvoSession.rejectReverse() {
    if (!state.isReverse()) {
        closeWith(OvoCloseEvent(closeCode = if (isCaller()) 1 else 2, closeReason = ""))
        return
    }
    val id = uniqueId
    // Without an id no request is sent and the close carries a reason.
    if (id == null) {
        closeWith(OvoCloseEvent(closeReason = "unique id is null"))
        return
    }
    //发起拒绝的请求
    withHttpResultContext {
        OvoCallApiProvider.api.rejectFakeMatch(RejectParams(id))
    }
    // The close follows the request.
    closeWith(OvoCloseEvent(closeCode = if (isCaller()) 1 else 2, closeReason = ""))
}
