/*
 * Parcelable holder for a benefit title, a description and an optional list of BenefitMsgData
 * items. The list is written as a presence flag, then a size, then each item through
 * BenefitMsgData's own writeToParcel.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BeneFitData(var title: String = "", var description: String = "", var data: List<BenefitMsgData>? = null) : Parcelable {
    /**
     * A presence flag of 0 gives a null list, which stays distinct from an empty list, whose flag
     * is 1 and size 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, flag 1 and size 2 read two items through BenefitMsgData.CREATOR, using
            // exactly the values the writer loop produced.
            val size = parcel.readInt()
            val list = ArrayList<BenefitMsgData>(size)
            repeat(size) {
                list.add(BenefitMsgData.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // The local copy lets the compiler smart-cast the mutable property to non-null after the
        // check.
        val data = data
        if (data == null) {
            // Returning here writes no size, which matches the reader stopping after a 0 flag.
            parcel.writeInt(0)
            return
        }
        // Presence flag, then size, then the items themselves
        parcel.writeInt(1)
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BeneFitData> {
        override fun createFromParcel(parcel: Parcel): BeneFitData {
            return BeneFitData(parcel)
        }

        override fun newArray(size: Int): Array<BeneFitData?> {
            return arrayOfNulls(size)
        }
    }
}
