/*
 * Gson model of a PK invite that holds the source and target rooms, bet, price and timing fields,
 * and passes 213 to IMData.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullRoomBean

/**
 * Every field is nullable, so a key missing from the JSON leaves its field null, and the JSON key
 * price fills earn.
 */
@Keep
data class IMPKInviteInfo(
    @SerializedName("pk_id")
    var pkID: Int?,
    @SerializedName("from_room")
    var fromRoom: FullRoomBean?,
    @SerializedName("to_room")
    var toRoom: FullRoomBean?,
    var bet: String?,
    @SerializedName("custom_bet")
    var customBet: String?,
    @SerializedName("price")
    var earn: String?,
    @SerializedName("start_time")
    var startTime: Long?,
    @SerializedName("end_time")
    var endTime: Long?,
    var status: Int?,
    @SerializedName("biz_type")
    var bizType: Int?
) : IMData(213)
