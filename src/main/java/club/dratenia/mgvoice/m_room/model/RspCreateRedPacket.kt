package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response to creating a lucky bag. Since every parameter has a default, keys missing from the
 * JSON keep these defaults.
 */
@Keep
data class RspCreateRedPacket(
        @SerializedName("lucky_bag")
        val luckyBag: LuckyBag? = null,
        val countdown: Long = 0,
        val icon: String = "",
        val count: Int = 0
)
