/*
 * Holds one benefit entry (name, link, picture, an int toast value and an optional nested
 * BeneFitData) and passes it through Android parcels. The Parcel constructor reads the fields in
 * exactly the order writeToParcel writes them, and the nested message is preceded by an int flag
 * so that a missing one comes back as null.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuperAdminBenefit(
    var name: String = "",
    var link: String = "",
    var picture: String = "",
    var toast: Int = 0,
    var msg: BeneFitData? = null,

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) null else BeneFitData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeString(picture)
        parcel.writeInt(toast)
        // Flag 1 tells the reading constructor that BeneFitData's fields follow; 0 means nothing
        // follows and msg stays null.
        parcel.writeInt(if (msg == null) 0 else 1)
        msg?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperAdminBenefit> {
        override fun createFromParcel(parcel: Parcel): SuperAdminBenefit {
            return SuperAdminBenefit(parcel)
        }

        override fun newArray(size: Int): Array<SuperAdminBenefit?> {
            return arrayOfNulls(size)
        }
    }
}
