/*
 * Holds one text in Arabic, English, French and Turkish, read from the JSON keys ar, en, fr and
 * tr. It resolves the text to the current language and parcels all four strings.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.view.getLanguageCode
import com.google.gson.annotations.SerializedName

@Keep
class LanguageCompatContent(
    @SerializedName("ar")
    var arContent: String? = null,
    @SerializedName("en")
    var enContent: String? = null,
    @SerializedName("fr")
    var frContent: String? = null,
    @SerializedName("tr")
    var trContent: String? = null
) : Parcelable {
    /**
     * Recomputed on every read: code tr, fr or ar returns that language's text, or enContent when
     * that text is null. Any other code returns enContent.
     */
    val compatContent: String?
        get() = when (null.getLanguageCode()) {
            "tr" -> trContent ?: enContent
            "fr" -> frContent ?: enContent
            "ar" -> arContent ?: enContent
            else -> enContent
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The field order here is ar, en, fr, tr, unlike AwardName. createFromParcel passes its
        // reads positionally to the constructor, so both sides must keep this order.
        parcel.writeString(arContent)
        parcel.writeString(enContent)
        parcel.writeString(frContent)
        parcel.writeString(trContent)
    }

    companion object CREATOR : Parcelable.Creator<LanguageCompatContent> {
        override fun createFromParcel(parcel: Parcel): LanguageCompatContent {
            return LanguageCompatContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageCompatContent?> {
            return arrayOfNulls(size)
        }
    }
}
