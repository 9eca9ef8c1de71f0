/*
 * Records one unique-ID change as a row id, the old and new show ids, a creation time and an
 * expired flag or count. Gson maps old_show_id, show_id and create_at to the fields, and the
 * Parcel holds four ints and one long.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaSendUniqueIDRecord(
    var id: Int = 0,
    @SerializedName("old_show_id")
    var oldShowID: Int = 0,
    @SerializedName("show_id")
    var uniqueID: Int = 0,
    @SerializedName("create_at")
    var createAt: Long = 0,
    var expired: Int = 0
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeInt(oldShowID)
            writeInt(uniqueID)
            writeLong(createAt)
            writeInt(expired)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaSendUniqueIDRecord> {
        override fun createFromParcel(parcel: Parcel): SaSendUniqueIDRecord {
            // Kotlin evaluates the arguments left to right, so the reads match the write order id,
            // oldShowID, uniqueID, createAt, expired.
            return SaSendUniqueIDRecord(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<SaSendUniqueIDRecord?> {
            return arrayOfNulls(size)
        }
    }

}
