/*
 * Message data of kind 203 carrying a multi-language text and a multi-language button, both
 * nullable and read by Gson from the keys "content" and "btn".
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IMOfficialText2(
        @SerializedName("content")
        var content: IMMultiLangText?,
        @SerializedName("btn")
        var btn: IMMultiLangButton?
) :
        IMData(203) {
    /**
     * Prints both fields in declaration order; a null field prints as null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("IMOfficialText2(content=")
        sb.append(this.content)
        sb.append(", btn=")
        sb.append(this.btn)
        sb.append(")")
        return sb.toString()
    }
}
