/*
 * Message data of kind 205 linking to a party, with a text and a deeplink string; all three fields
 * are nullable and mapped by Gson.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullPartyBean
import com.google.gson.annotations.SerializedName

@Keep
data class IMPartyInfo(
        @SerializedName("party")
        var party: FullPartyBean?,
        @SerializedName("content")
        var content: String?,
        @SerializedName("deeplink")
        var deeplink: String?
) : IMData(205) {
    /**
     * Appends each label and value in declaration order; null fields print as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("IMPartyInfo(party=")
        sb.append(this.party)
        sb.append(", content=")
        sb.append(this.content)
        sb.append(", deeplink=")
        sb.append(this.deeplink)
        sb.append("")
        return sb.toString()
    }
}
