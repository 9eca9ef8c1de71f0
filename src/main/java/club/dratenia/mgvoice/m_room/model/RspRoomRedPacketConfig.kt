/*
 * Gson-mapped response holding the red packet configuration: money and count options for room and
 * global scope, task types, the user's current coin balance and rule text. The JSON key "content"
 * maps to rules.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, which Gson reads
 * by reflection.
 */
@Keep
data class RspRoomRedPacketConfig(
    @SerializedName("room_money_options")
    val roomMoneyOptions: List<MoneyOption>? = null,
    @SerializedName("global_money_options")
    val globalMoneyOptions: List<MoneyOption>? = null,
    @SerializedName("room_count_options")
    val roomCountOptions: List<Int>? = null,
    @SerializedName("global_count_options")
    val globalCountOptions: List<Int>? = null,
    @SerializedName("task_types")
    val taskTypes: List<TaskType>? = null,
    @SerializedName("current_coin")
    val currentCoin: Long = 0,
    @SerializedName("content")
    val rules: String = "",
)
