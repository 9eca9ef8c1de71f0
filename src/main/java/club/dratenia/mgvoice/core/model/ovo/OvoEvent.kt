/*
 * Base call event for dial and close events. It carries the room, the stream, both users, a
 * signature and a timestamp. Its role helpers compare each user's id with
 * UserCenterManager.getId() to decide whether the local user is the caller, the receiver, or
 * neither.
 */
package club.dratenia.mgvoice.core.model.ovo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

/**
 * OVO 事件，携带主叫与被叫用户信息
 */
@Keep
open class OvoEvent {
    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("stream_id")
    var streamId: String? = null

    @SerializedName("from_user")
    var fromUser: User? = null

    @SerializedName("to_user")
    var toUser: User? = null

    @SerializedName("user_sig")
    var userSig: String? = null

    @SerializedName("ts")
    var ts: Long? = 0

    /**
     * Copies only the room, the stream and both users; userSig and ts keep their current values.
     */
    fun copyEvent(event: OvoEvent) {
        roomId = event.roomId
        streamId = event.streamId
        fromUser = event.fromUser
        toUser = event.toUser
    }

    /**
     * 自己是否是主叫
     */
    fun isCaller(): Boolean {
        return fromUser?.id == UserCenterManager.getId()
    }

    /**
     * 自己是否是被叫
     */
    fun isReceiver(): Boolean {
        return toUser?.id == UserCenterManager.getId()
    }

    /**
     * 对方用户
     */
    fun opposite(): User? {
        // If the current user is the caller but toUser is null, this line does not return, and
        // control falls through to the receiver check.
        if (fromUser?.id == UserCenterManager.getId()) toUser?.let { return it }
        if (toUser?.id == UserCenterManager.getId()) return fromUser
        return null
    }

    /**
     * 对方用户 id
     */
    fun oppositeId(): String? {
        // Unlike opposite(), this returns fromUser's id whenever the current user is not the
        // caller, even when they are not the receiver either.
        if (fromUser?.id == UserCenterManager.getId()) return toUser?.id
        return fromUser?.id
    }

    override fun toString(): String {
        return "$roomId | $streamId | from=${fromUser?.id} -> to=${toUser?.id}"
    }
}
