/*
 * Sends an invite-to-mic request for one user in a room and reports the outcome. On success it
 * runs the optional success callback and posts a success toast event. On failure it runs the
 * optional failure callback with the full result and posts an error message.
 */
package app.room.invite

import app.about.handlers.RouteHelper
import app.common.resource.ResourceHelper
import app.common.withHttpResultContext
import app.image.EventBus
import app.room.api.InviteUpMic
import app.util3.ResIdToastRunnableTwo
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult

/**
 * 邀请用户上麦，成功或失败时回调并提示。
 * userId 参数表示"被邀请者的用户 ID"。
 */
suspend fun inviteUpMicRequest(
    roomId: String,
    userId: String,
    onSuccess: (() -> Unit)?,
    onFailure: ((CoroutineHttpResult<Any>) -> Unit)?,
) {
    val result = withHttpResultContext {
        InviteUpMic(roomId, hashMapOf("user_id" to userId))
    }

    if (result.successFul) {
        // An exception thrown by the caller's callback is swallowed, so the toast or error event
        // below is still posted.
        try { onSuccess?.invoke() } catch (e: Exception) { }
        EventBus.post(ResIdToastRunnableTwo(R.string.invite_success))
    } else {
        try { onFailure?.invoke(result) } catch (e: Exception) { }
        // The server-supplied errMsg takes precedence; the localized invite_fail string is used
        // only when errMsg is null.
        val errMsg = result.errMsg ?: ResourceHelper.getString2(R.string.invite_fail)
        RouteHelper.postEvent(errMsg)
    }
}
