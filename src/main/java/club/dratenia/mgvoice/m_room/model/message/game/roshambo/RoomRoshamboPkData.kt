/*
 * Parcelable bet choice that Gson maps from "option_id" and "fee_bean", with both values
 * defaulting to zero.
 */
package club.dratenia.mgvoice.m_room.model.message.game.roshambo

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoomRoshamboPkData(
    /**
     * 猜拳类型
     */
    @SerializedName("option_id")
    val optionId: Int = 0,
    /**
     * 猜拳下注金额
     */
    @SerializedName("fee_bean")
    val feeBeans: Double = 0.0
) : Parcelable
