/*
 * Holds the list parsed from a "result" JSON field and carries it across Android process or
 * component boundaries as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order, and each item's own record is delegated to
 * BurstCrystalMyResultItem.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class BurstCrystalMyResult(
    @SerializedName("result")
    val items: List<BurstCrystalMyResultItem>? = null
) : Parcelable {

    // Layout: presence flag (0 = null list), then the size, then each item without a per-item flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = this.items
        if (items == null) {
            parcel.writeInt(0)
            // A null list writes only the 0 flag, so the reader must not try to read a size after
            // it.
            return
        }
        parcel.writeInt(1)
        // For example, two items are written as 1, 2, then two item records back to back.
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BurstCrystalMyResult> {
        override fun createFromParcel(parcel: Parcel): BurstCrystalMyResult {
            val list: ArrayList<BurstCrystalMyResultItem>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is created with capacity equal to the stored size, so adding the items
                // does not grow it again.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(BurstCrystalMyResultItem.CREATOR.createFromParcel(parcel))
                }
            }
            // A null list stays null rather than becoming empty.
            return BurstCrystalMyResult(list)
        }

        override fun newArray(size: Int): Array<BurstCrystalMyResult?> {
            return arrayOfNulls(size)
        }
    }
}
