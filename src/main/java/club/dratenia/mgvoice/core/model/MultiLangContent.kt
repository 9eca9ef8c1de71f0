/*
 * Holds one optional text value, which Gson maps from the JSON "text" field. It is parceled as a
 * single string, and createFromParcel reads that string back, so a null text comes back as null.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class MultiLangContent(@SerializedName("text") val text: String?="") :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<MultiLangContent> {
        override fun createFromParcel(parcel: Parcel): MultiLangContent {
            return MultiLangContent(parcel.readString())
        }

        override fun newArray(size: Int): Array<MultiLangContent?> {
            return arrayOfNulls(size)
        }
    }

}
