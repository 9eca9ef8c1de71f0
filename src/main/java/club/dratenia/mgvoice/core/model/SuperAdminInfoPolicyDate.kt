/*
 * Pairs an int id with a title and parcels them as an int followed by a string, with no flag or
 * length of its own.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperAdminInfoPolicyDate(
    var id:Int = 0,
    var title:String = ""
) : Parcelable {
    /**
     * The !! throws if a null string was written, but writeToParcel always writes the non-null
     * title.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperAdminInfoPolicyDate> {
        override fun createFromParcel(parcel: Parcel): SuperAdminInfoPolicyDate {
            return SuperAdminInfoPolicyDate(parcel)
        }

        override fun newArray(size: Int): Array<SuperAdminInfoPolicyDate?> {
            return arrayOfNulls(size)
        }
    }
}
