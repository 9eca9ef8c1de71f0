/*
 * Maps call events to cost-source checks and close codes to reason keys. resolveCostSource fills a
 * missing cost source from the session's connected event or its cost data, then hands it to
 * isCostSourceMatch, which pairs a caller with 0 and a receiver with 1. describeCloseReason turns
 * close codes into fixed keys.
 */
package ovo.call.flow

import android.net.Uri
import club.dratenia.mgvoice.core.model.ovo.OvoCloseEvent
import club.dratenia.mgvoice.core.model.ovo.OvoConnectedEvent
import club.dratenia.mgvoice.core.model.ovo.OvoEvent

/**
 * 该对象只提供一些工具集合
 */
object OvoCallUtil {

    @JvmField
    var uri: Uri? = null

    /**
     * @see [club.dratenia.mgvoice.core.model.ovo.OvoEvent]
     * 费用来自于调用者
     *
     * 费用来自于接听者
     *
     * @param costSource 消费者来源
     */
    @JvmStatic
    fun isCostSourceMatch(event: OvoEvent, costSource: Int?): Boolean {
        // A null cost source never matches; a receiver event with costSource 0 returns false.
        return (event.isCaller() && costSource == 0) || (event.isReceiver() && costSource == 1)
    }

    /**
     * @see [club.dratenia.mgvoice.core.model.ovo.OvoEvent]
     * 对比来源是否为自己发起的
     *
     * @param costSource 值为null的时候会尝试从event中取
     */
    @JvmStatic
    fun resolveCostSource(session: OvoSession, costSource: Int?): Boolean {
        var cost = costSource
        if (cost == null) {
            // A connected event's costSrc takes priority over session.costData.
            cost = if (session.state.event is OvoConnectedEvent) {
                (session.state.event as OvoConnectedEvent).costSrc
            } else {
                session.costData.value
            }
        }
        return isCostSourceMatch(session.state.event, cost)
    }

    /**
     * 关闭消息转义
     */
    @JvmStatic
    internal fun OvoCloseEvent.describeCloseReason(): String {
        // 按关闭码取关闭原因
        val resId: String? = when (this.closeCode) {
            1, 5 -> "callerHangUp"
            2, 6 -> "receiverHangUp"
            // Codes 3, 4 and 10 all yield the same key.
            3, 4 -> "overTime"
            9 -> "notEnoughMoney"
            10 -> "overTime"
            7, 8 -> "admin"
            else -> null
        }
        // Unknown codes such as 11 fall back to the event's own reason, or an empty string if that
        // is null.
        if (resId == null) {
            val default = this.closeReason
            return default ?: ""
        }
        return resId
    }

}
