/*
 * Holds one medal slot with its position, image and level id, parcelled as int, string and int in
 * that fixed order, which the Parcel constructor reads back the same way.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalSlot(
    var slot: Int = 0,
    var image: String = "",
    @SerializedName("medal_level_id")
    var medalLevelID: Int = 0
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slot)
        parcel.writeString(image)
        parcel.writeInt(medalLevelID)
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalSlot> {
            override fun newArray(size: Int): Array<MedalSlot?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MedalSlot {
                return MedalSlot(parcel)
            }
        }
    }

    /**
     * For slot 1 and level id 3, the result is 31 × (31 + image hash) + 3, that is 964 + 31 × the
     * image hash.
     */
    override fun hashCode(): Int {
        var result = slot
        result = 31 * result + image.hashCode()
        result = 31 * result + medalLevelID
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MedalSlot) return false

        if (slot != other.slot) return false
        if (image != other.image) return false
        if (medalLevelID != other.medalLevelID) return false

        return true
    }


}
