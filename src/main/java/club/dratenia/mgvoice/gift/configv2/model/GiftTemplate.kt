/*
 * Holds one optional string g, which GiftConfig uses as its template URL, and parcels it as a
 * single string.
 */
package club.dratenia.mgvoice.gift.configv2.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class GiftTemplate(
    var g: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.g)
    }

    companion object CREATOR : Parcelable.Creator<GiftTemplate> {
        override fun createFromParcel(parcel: Parcel): GiftTemplate {
            // Reads the one string that writeToParcel wrote; a null value survives the round trip.
            return GiftTemplate(parcel.readString())
        }

        override fun newArray(size: Int): Array<GiftTemplate?> = arrayOfNulls(size)
    }
}
