/*
 * Draw result fields prizes, reward_coin, luck_point, luck_gear, up_toast and position, all
 * nullable; Serializable so it can be passed between components.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldWheelResult(
    var prizes: List<GoldWheelReward>?,
    @SerializedName("reward_coin")
    var rewardCoin: Int?,
    @SerializedName("luck_point")
    var luckPoint: Int?,
    @SerializedName("luck_gear")
    var luckGear: Int?,
    @SerializedName("up_toast")
    var upToast: String?,
    val position: Int?
    ) : Serializable
