/*
 * Records one outgoing gift send (its room, receivers, count and range) plus three timestamps that
 * measure how long the send took. createdAt is fixed at construction. ackAt and finishedAt start
 * at Long.MAX_VALUE until callers set them, and cost uses whichever of the two is earlier.
 * Identity rests on the cid alone, so a request can serve as the pending entry looked up by cid.
 */
package gift.send

import app.util3.ServerClock
import app.common.context.MillisDateFormatter
import app.room.contract.RoomController
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem

/**
 * 礼物发送请求，记录了发送礼物的各种信息
 *
 * 用于计算发送礼物的时间消耗
 */
class GiftSendRequest(
    val cid: String, // 消息ID
    val category: GiftCategoryItem, // 礼物面板
    val giftFrom: String, // 礼物来源
    val roomManager: RoomController?, // 房间管理器
    val giftReceiverUsers: List<User>, // 接收礼物用户列表
    val giftCount: Int, // 礼物数量
    val micRange: Int, // 麦位范围
    val gift: GiftResBean // 礼物
) {
    var sendWay: String = "ws" // 发送方式，http或ws
    // 发出礼物时间
    val createdAt: Long = ServerClock.getInstance().getElapsedMillis()
    /**
     * Long.MAX_VALUE marks an event that has not happened yet; if both stay unset, cost equals
     * Long.MAX_VALUE minus createdAt, and toString prints that raw value.
     */
    var ackAt: Long = Long.MAX_VALUE
    var finishedAt: Long = Long.MAX_VALUE

    // 计算发送礼物消耗的时间
    val cost: Long
        get() {
            var endAt: Long = ackAt
            // Example: createdAt 1000, ackAt 1500 and finishedAt 1300 give endAt 1300 and a cost
            // of 300.
            if(finishedAt < endAt) {
                endAt = finishedAt
            }
            return endAt - createdAt
        }

    /**
     * Two requests with the same cid are equal whatever their other fields hold, and hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other == null || javaClass != other.javaClass) return false
        val that: GiftSendRequest = other as GiftSendRequest
        return cid == that.cid
    }

    override fun hashCode(): Int {
        return cid.hashCode()
    }

    override fun toString(): String {
        // A null roomManager prints an empty room name.
        val roomName: String? = if(roomManager != null) roomManager.getRoomName() else ""
        val giftName: String? = gift.name
        val giftId: Long = gift.id
        return "cid=" + cid +
                ",roomId=" + roomName +
                ",gift=(" + giftName + "-" + giftId +
                "),sendWay=" + sendWay +
                ",t1=" + createdAt + "(" + MillisDateFormatter.format(
            createdAt,
            "yyyy-MM-dd HH:mm:ss"
        ) + ")" +
                ",t2=" + ackAt + "(" + MillisDateFormatter.format(ackAt, "yyyy-MM-dd HH:mm:ss") + ")" +
                ",t3=" + finishedAt + "(" + MillisDateFormatter.format(
            finishedAt,
            "yyyy-MM-dd HH:mm:ss"
        ) + ")" +
                ", cost=" + this.cost
    }
}
