/*
 * Gson model holding one floating-screen entry per language, read from the JSON keys ar, en, fr
 * and tr.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.chat.view.getLanguageCode

@Keep
data class FloatSreenItem(
    @SerializedName("ar") var arItem: FloatSreenBean?,
    @SerializedName("en") var enItem: FloatSreenBean?,
    @SerializedName("fr") var frItem: FloatSreenBean?,
    @SerializedName("tr") var trItem: FloatSreenBean?
) {
    /**
     * Falls back to enItem when the matching entry is null; for example, code "fr" with a null
     * frItem yields enItem.
     */
    val item: FloatSreenBean?
        get() = when (null.getLanguageCode()) {
            "ar" -> arItem?:enItem
            "fr" -> frItem?:enItem
            "tr" -> trItem?:enItem
            else -> enItem
        }
}
