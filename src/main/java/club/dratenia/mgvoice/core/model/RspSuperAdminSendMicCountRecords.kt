/*
 * Holds an optional list of mic count send records and stores it in a Parcel as a presence flag
 * followed by the size and each record. Creator.createFromParcel reads the same layout back,
 * returning null when the flag is 0 and otherwise a list of the written size.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RspSuperAdminSendMicCountRecords(
        var objects: MutableList<SendMicCountRecord>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, else 1 followed by the size and the items
        val list = objects
        if (list == null) {
            parcel.writeInt(0)
            // Returning early leaves only the 0 flag, and that flag is all the reader takes for a
            // null list.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RspSuperAdminSendMicCountRecords> {
        override fun createFromParcel(parcel: Parcel): RspSuperAdminSendMicCountRecords {
            val list = with(parcel) {
                val flag = readInt()
                if (flag == 0) {
                    null
                } else {
                    val size = readInt()
                    // For example, a two-item list is written as 1, 2, record, record and is read
                    // back into an ArrayList with capacity 2.
                    ArrayList<SendMicCountRecord>(size).apply {
                        repeat(size) { add(SendMicCountRecord.CREATOR.createFromParcel(parcel)) }
                    }
                }
            }
            return RspSuperAdminSendMicCountRecords(list)
        }

        override fun newArray(size: Int): Array<RspSuperAdminSendMicCountRecords?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RspSuperAdminSendMicCountRecords> = Creator()
    }
}
