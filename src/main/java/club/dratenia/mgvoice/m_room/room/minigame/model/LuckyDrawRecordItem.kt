/*
 * One prize entry of a lucky draw, filled from JSON through the Gson key names and carried between
 * Android components as a Parcelable. The writing code and CREATOR.createFromParcel are exact
 * mirrors: each nullable number goes as an int flag (0 absent, 1 present) followed by its value,
 * strings go directly, and the nested info object is flagged and then handed to its own parcel
 * code. The type field marks an entry as golds (1) or gift (2).
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class LuckyDrawRecordItem(
    @field:SerializedName(value = "treasure_id") var treasureId: Long?,
    @field:SerializedName(value = "id") var id: Long?,
    @field:SerializedName(value = "count") var count: Int? = 0,
    @field:SerializedName(value = "name") var name: String?,
    @field:SerializedName(value = "image") var icon: String?,
    @field:SerializedName(value = "price") var price: String?,
    @field:SerializedName(value = "treasure_type") var type: Int?,
    @field:SerializedName(value = "treasure_image") var coverImage: String,
    @field:SerializedName(value = "deeplink") var link: String?,
    @field:SerializedName(value = "treasure_info") var info: LuckyDrawRecordInfo?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LuckyDrawRecordItem> = object : Parcelable.Creator<LuckyDrawRecordItem> {
            override fun createFromParcel(parcel: Parcel): LuckyDrawRecordItem {
                // Arguments are read in the same order writeToParcel writes them, so moving,
                // adding or removing a field means changing both methods together or every later
                // value is read from the wrong offset.
                return LuckyDrawRecordItem(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() != 0) kotlinx.parcelize.parcelableCreator<LuckyDrawRecordInfo>().createFromParcel(
                        parcel
                    ) else null
                )
            }

            override fun newArray(i: Int): Array<LuckyDrawRecordItem?> {
                return arrayOfNulls(i)
            }
        }
        /**
         * EMPTY uses treasureId -1, while the no-argument constructor uses 0; both set type 1, so
         * isGolds() is true for either.
         */
        @JvmField
        val EMPTY = LuckyDrawRecordItem(-1, 0, 0, "", "", "", 1, "", "", null)
    }

    /**
     * A null type makes both isGolds and isGiftType false.
     */
    fun isGolds(): Boolean {
        return type == 1
    }

    fun isGiftType(): Boolean {
        return type == 2
    }

    constructor() : this(0, 0, 0, "", "", "", 1, "", "", null)

    /**
     * For example, count = 5 writes the ints 1 then 5, and count = null writes a single 0, which
     * createFromParcel reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        with(parcel) {
            if (treasureId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(treasureId!!)
            }
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id!!)
            }
            if (count == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(count!!)
            }
            writeString(name)
            writeString(icon)
            writeString(price)
            if (type == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(type!!)
            }
            writeString(coverImage)
            writeString(link)
            if (info == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The nested object writes itself with the same flags value i, directly after its
                // presence marker.
                info!!.writeToParcel(parcel, i)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
