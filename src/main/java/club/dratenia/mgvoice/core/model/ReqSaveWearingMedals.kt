/*
 * Holds the medal slots to save and parcels them as an optional list: first an int marker for null
 * or present, then the size and each slot written by MedalSlot itself and read back through
 * MedalSlot.CREATOR.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.support.ParcelListReader
import app.support.ParcelListWriter

/**
 * 勋章佩戴信息
 */
data class ReqSaveWearingMedals(
    @SerializedName("slots") var list: List<MedalSlot>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = this.list
        // A null list is encoded as a single 0, which createFromParcel turns back into null.
        if (list == null) {
            dest.writeInt(0)
            return
        }
        // writes the presence marker and the size, then yields the items
        val iterator = ParcelListWriter.writeList(dest, 1, list).iterator()
        while (iterator.hasNext()) {
            (iterator.next() as MedalSlot).writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<ReqSaveWearingMedals> {
        override fun createFromParcel(parcel: Parcel): ReqSaveWearingMedals {
            val list: ArrayList<MedalSlot>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // The index returned by readItem drives the loop, which stops once it equals
                    // size; with a size of 0 no item is read and an empty, non-null list results.
                    i = ParcelListReader.readItem(MedalSlot.CREATOR, parcel, list, i, 1)
                }
            }
            return ReqSaveWearingMedals(list)
        }

        override fun newArray(size: Int): Array<ReqSaveWearingMedals?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReqSaveWearingMedals> = Creator()
    }
}
