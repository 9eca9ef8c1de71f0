/*
 * Wraps a single red-dot count, read from the JSON key reddot and defaulting to 0, as a Parcelable
 * whose parcel form is just that one int.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FamilyRedDot(@SerializedName("reddot") var redDot: Int = 0):Parcelable {
    /**
     * Reads the single int that writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(redDot)
    }

    companion object CREATOR : Parcelable.Creator<FamilyRedDot> {
        override fun createFromParcel(parcel: Parcel): FamilyRedDot {
            return FamilyRedDot(parcel)
        }

        override fun newArray(size: Int): Array<FamilyRedDot?> {
            return arrayOfNulls(size)
        }
    }
}
