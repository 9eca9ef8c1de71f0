/*
 * Pairs notice content with an optional IMRewardModel result list, passing 214 to IMData.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMExplodeCrystalNotice(
    @SerializedName("content")
    var content: String = "",
    var result: List<IMRewardModel>? = null
) : IMData(214)
