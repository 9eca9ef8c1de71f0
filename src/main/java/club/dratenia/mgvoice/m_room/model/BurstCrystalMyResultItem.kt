/*
 * Holds one entry made of a picture string, a description and a count. Its Parcel record is two
 * strings followed by an int, and createFromParcel reads them back in that same order.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BurstCrystalMyResultItem(
    @SerializedName("pic") var pic: String? = "",
    @SerializedName("desc") var desc: String? = "",
    var count: Int = -1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pic)
        parcel.writeString(desc)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BurstCrystalMyResultItem> {
        override fun createFromParcel(parcel: Parcel): BurstCrystalMyResultItem {
            return BurstCrystalMyResultItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BurstCrystalMyResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
