/*
 * A name and picture pair sent through a Parcel as two strings in field order. BeneFitData writes
 * and reads each of its list items through these methods.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BenefitMsgData(var name: String = "", var picture: String = "") : Parcelable {
    /**
     * The field order must match writeToParcel; !! throws if a null string is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(picture)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BenefitMsgData> {
        override fun createFromParcel(parcel: Parcel): BenefitMsgData {
            return BenefitMsgData(parcel)
        }

        override fun newArray(size: Int): Array<BenefitMsgData?> {
            return arrayOfNulls(size)
        }
    }
}
