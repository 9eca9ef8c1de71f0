/*
 * Holds a server notification whose event time and validity window are both in seconds. It
 * converts them to milliseconds and reports the message as expired by comparing event time plus
 * window with ServerClock's elapsedMillis. isDownMickEvent checks msg_type against the down_mike
 * constant.
 */
package club.dratenia.mgvoice.m_room.room.presenter

import androidx.annotation.Keep
import app.util3.ServerClock

@Keep
data class YoumeNotifyMessage(
    val msg_type: String = "", //消息类型
    val user_id: String = "",
    val room_id: String = "",
    val event_at: Long = 0L,
    val effective_duration: Long = 0L, //有效时长，单位为秒
    val alert: String? = "", //提示信息
) {

    companion object {
        const val MSG_TYPE_DOWN_MIKE = "down_mike"
    }

    /**
     * 事件触发时间，服务端时间戳，毫秒
     */
    fun getEventMicAtMillis(): Long = event_at * 1000

    /**
     * 有效时长，单位为毫秒
     */
    fun getMsgEffectiveDuration(): Long = effective_duration * 1000

    /**
     * 当前消息的过期时间
     */
    fun getExpiredAtMillis(): Long = getMsgEffectiveDuration() + getEventMicAtMillis()

    /**
     * 是否是下麦消息
     */
    fun isDownMickEvent(): Boolean {
        return msg_type == MSG_TYPE_DOWN_MIKE
    }

    /**
     * 当前消息是否过期了
     */
    fun isMessageExpired(): Boolean {
        val currentElapsedMillis = ServerClock.getInstance().elapsedMillis
        // Example: event_at 100 and effective_duration 30 give an expiry of 130000; the message
        // counts as expired only once the clock value is strictly greater than that.
        return currentElapsedMillis > getExpiredAtMillis()
    }
}
