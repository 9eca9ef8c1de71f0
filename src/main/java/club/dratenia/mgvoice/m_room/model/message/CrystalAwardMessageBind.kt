/*
 * Wraps an optional list of crystal award messages so it can be parceled nested inside a
 * CrystalAwardMessage.
 */
package club.dratenia.mgvoice.m_room.model.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CrystalAwardMessageBind(var results: List<CrystalAwardMessage>? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (results == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The layout is presence flag, count, then each message in turn. A null list writes
            // just 0, and an empty list writes 1 and then 0.
            parcel.writeInt(results!!.size)
            for (it in results!!) {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrystalAwardMessageBind> {
        override fun createFromParcel(parcel: Parcel): CrystalAwardMessageBind {
            val isNotNull = parcel.readInt() != 0
            return CrystalAwardMessageBind(
                if (isNotNull) {
                    val size = parcel.readInt()
                    val result = ArrayList<CrystalAwardMessage>(size)
                    var i = 0
                    // Reads exactly size messages. Each nested message may carry its own bind, so
                    // the read recurses as deep as the data was written.
                    while (i != size) {
                        result.add(CrystalAwardMessage.CREATOR.createFromParcel(parcel))
                        i++
                    }
                    result
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<CrystalAwardMessageBind?> {
            return arrayOfNulls(size)
        }
    }
}
