/*
 * Gson model that pairs a party with its content text and deeplink, passes 205 to IMData and
 * leaves every field nullable.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.FullPartyBean

@Keep
data class IMPartyInfo(
    @SerializedName("party")
    var party: FullPartyBean?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("deeplink")
    var deeplink: String?,
) : IMData(205)
