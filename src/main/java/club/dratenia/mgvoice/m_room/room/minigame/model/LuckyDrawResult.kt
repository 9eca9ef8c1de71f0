/*
 * The server result of a draw: the list of prize items, the total price, the remaining coins and
 * the free-draw counters, also carried as a Parcelable. The list is written as a presence flag, a
 * size, then each item through LuckyDrawRecordItem's own writeToParcel, and it is read back by
 * repeating LuckyDrawRecordItem.CREATOR that many times. Both classes' layouts must therefore stay
 * in step. The two helper methods summarise the list and treat null the same as empty.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LuckyDrawResult(
    @field:SerializedName(value = "treasures") var recordItems: List<LuckyDrawRecordItem>? = null,
    @field:SerializedName(value = "total_price") var totalPrice: String? = null,
    @field:SerializedName(value = "coin_left") var coinsLeft: Double? = null,
    @field:SerializedName(value = "free_count") var freeCount: Int? = 0,
    @field:SerializedName(value = "is_free_mode") var isFree: Int? = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuckyDrawResult> =
            object : Parcelable.Creator<LuckyDrawResult> {
                override fun createFromParcel(parcel: Parcel): LuckyDrawResult {
                    return LuckyDrawResult(
                        if (parcel.readInt() != 0) {
                            // A two-item list is written as 1, 2, item, item. An empty list is
                            // written as 1, 0 and comes back as an empty ArrayList, not null.
                            ArrayList<LuckyDrawRecordItem>().apply {
                                repeat(parcel.readInt()) { add(LuckyDrawRecordItem.CREATOR.createFromParcel(parcel)) }
                            }
                        } else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readDouble() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readInt() else null
                    )
                }

                override fun newArray(i: Int): Array<LuckyDrawResult?> {
                    return arrayOfNulls(i)
                }
            }
    }

    /**
     * Returns true as soon as any item has type 2.
     */
    fun hasGiftTypeDraw(): Boolean {
        if (recordItems.isNullOrEmpty()) return false
        return recordItems?.find { it.isGiftType() } != null
    }

    /**
     * Returns 0 for a null list, as well as for an empty one.
     */
    fun itemCount(): Int {
        return recordItems?.size ?: 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            if (recordItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(recordItems!!.size)
                recordItems!!.forEach { it.writeToParcel(parcel, i) }
            }
            writeString(totalPrice)
            if (coinsLeft == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(coinsLeft!!)
            }
            if (freeCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(freeCount!!)
            }
            if (isFree == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(isFree!!)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
