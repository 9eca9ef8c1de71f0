/*
 * Holds one award name in up to four languages, filled from the JSON keys en, ar, tr and fr, and
 * passes it between Android components as a Parcelable. getName picks the variant for the current
 * language code and falls back to English.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.chat.view.getLanguageCode
import com.google.gson.annotations.SerializedName

@Keep
class AwardName(
    @SerializedName("en")
    var enName: String? = null,
    @SerializedName("ar")
    var arName: String? = null,

    @SerializedName("tr")
    var trName: String? = null,

    @SerializedName("fr")
    var frName: String? = null
) : Parcelable {

    /**
     * For example, code "fr" with frName null returns enName. Any code other than tr, fr or ar
     * returns enName, which may itself be null.
     */
    fun getName() =
        when (null.getLanguageCode()) {
            "tr" -> {
                trName ?: enName
            }
            "fr" -> {
                frName ?: enName
            }
            "ar" -> arName ?: enName
            else -> enName
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is en, ar, tr, fr, and it must match the positional read order in
        // createFromParcel.
        parcel.writeString(enName)
        parcel.writeString(arName)
        parcel.writeString(trName)
        parcel.writeString(frName)
    }

    companion object CREATOR : Parcelable.Creator<AwardName> {
        override fun createFromParcel(parcel: Parcel): AwardName {
            return AwardName(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AwardName?> {
            return arrayOfNulls(size)
        }
    }
}
