/*
 * Gson request body for creating a red packet in a room; the packet count is sent under the key
 * split, and message keeps its property name as its key.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReqCreateRedPacket(
    @SerializedName("room_id") val roomId: String = "",
    @SerializedName("coin_id") val coinId: Int = 0, //金币模板id
    @SerializedName("split") val count: Int = 0, //红包个数
    @SerializedName("task_id") val taskId: Int = 0, //口令id
    val message: String = "", //口令
)
