/*
 * Holds a family's id, shown id, name and medal fields mapped from JSON, and converts them to and
 * from a Parcel. The class is open so it can be extended, and its CREATOR builds a BaseFamilyBean.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
open class BaseFamilyBean(
    var id: String = "",
    @SerializedName("show_id") var showId: String = "",
    @SerializedName("nick") var name: String = "",
    @SerializedName("medal_url") var medalUrl: String = "",
    @SerializedName("medal_lv") var medalLevel: Int? = 0
) : Parcelable {

    /**
     * Returns true only when id contains at least one character.
     */
    fun isValid(): Boolean {
        return id.length > 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(showId)
        parcel.writeString(name)
        parcel.writeString(medalUrl)
        // medalLevel is written as the flag 1 followed by its value, or as 0 alone when it is
        // null. For example, 3 is written as 1,3.
        medalLevel?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseFamilyBean> {
        override fun createFromParcel(parcel: Parcel): BaseFamilyBean {
            // The four strings are read with !! because writeToParcel always writes the non-null
            // string properties. The presence flag then decides whether a medal level follows.
            return BaseFamilyBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<BaseFamilyBean?> {
            return arrayOfNulls(size)
        }
    }
}
