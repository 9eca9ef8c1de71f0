package club.dratenia.mgvoice.m_room.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize needs LuckyBag to be Parcelable too, so the list can travel in a Bundle.
 */
@Keep
@Parcelize
data class RspRedPacketList(
        @SerializedName("lucky_bags")
        val luckyBags: List<LuckyBag>? = null,
        val countdown: Long = 0,
        val icon: String = "",
        val count: Int = 0
) : Parcelable
