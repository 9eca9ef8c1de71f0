package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import at.b_2

/**
 * Every field has a default, so an instance can be built without arguments.
 */
@Keep
data class ReqCreateRedPacket(
    @b_2("room_id") val roomId: String = "",
    @b_2("coin_id") val coinId: Int = 0, //金币模板id
    @b_2("split") val count: Int = 0, //红包个数
    @b_2("task_id") val taskId: Int = 0, //口令id
    val message: String = "", //口令
)
