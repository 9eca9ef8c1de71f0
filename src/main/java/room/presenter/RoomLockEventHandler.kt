/*
 * Checks whether a lock-related room message targets the current user and, if so, verifies the
 * stored room lock token. Types 6, 7 and 8 compare the message's user id with the current user.
 * Types 122 and 202 always count, and every other type is ignored.
 */
package room.presenter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage
import club.dratenia.mgvoice.m_room.model.message.RoomCommonInfoMessage

import app.room.api.verifyRoomLockToken
import app.room.api.HttpErrorUnitForwarder
import app.common.withHttpContext

/** Verifies the room lock token when a lock-related message concerns the current user. */
internal suspend fun RoomAggregationPresenter.handleRoomLockEvent(message: BaseRoomMessage) {
    val isTargetMe = when (message.messageType) {
        6, 7, 8 -> {
            val common = message as? RoomCommonInfoMessage
            // A message that isn't a `RoomCommonInfoMessage`, or has no user, falls back to an
            // empty id.
            val targetUserId = common?.getUser()?.id ?: ""
            UserCenterManager.isMe(targetUserId)
        }
        122, 202 -> true
        else -> false
    }
    if (isTargetMe) {
        val roomId = this.getRoomId()
        // A missing enter argument or token is sent as an empty string. Request errors are
        // forwarded to `RoomLockErrorInvoker`.
        val token = enterArg?.roomLockToken.orEmpty()
        withHttpContext(
            { verifyRoomLockToken(roomId, token) },
            HttpErrorUnitForwarder(RoomLockErrorInvoker(this))
        )
    }
}
