/*
 * Medal category with an id taken from "medal_category_id" and a title, made Parcelable by writing
 * the int and then the string, and reading them back in that same order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalCategory(
    @SerializedName("medal_category_id")
    var id: Int = 0,
    var title: String = ""
) : Parcelable {
    class Creator : Parcelable.Creator<MedalCategory> {
        override fun createFromParcel(parcel: Parcel): MedalCategory {
            return MedalCategory(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MedalCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalCategory> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must match the createFromParcel order; title is never null here, so the !! on readString
     * holds for parcels written by this method.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }
}
