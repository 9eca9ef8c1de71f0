/*
 * Parcelable gradient colour set of start, centre and end strings, filled from Gson keys. The data
 * class supplies equals, hashCode and copy. The parcel stores the three strings in declaration
 * order.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UserColor(@SerializedName("start_color") val startColor:String? = null,
                     @SerializedName("center_color") val centerColor:String? = null,
                     @SerializedName("end_color") val endColor:String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString returns it, so missing colours come back
        // as null.
        dest.writeString(startColor)
        dest.writeString(centerColor)
        dest.writeString(endColor)
    }

    class UserColorCreator : Parcelable.Creator<UserColor> {
        override fun createFromParcel(source: Parcel): UserColor {
            // The read order must match the write order: start, centre, end.
            return UserColor(source.readString(),
                    source.readString(),
                    source.readString())
        }

        override fun newArray(size: Int): Array<UserColor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserColor> = UserColorCreator()
    }
}
