/*
 * Pairs a numeric id with a display name for a mic type, with -1 as the default id. The Parcel
 * holds the id and then the name.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SendMicType(
    var id: Int = -1,
    var name: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMicType> {
        override fun createFromParcel(parcel: Parcel): SendMicType {
            // Reads the int before the string, in the same order writeToParcel writes them.
            return SendMicType(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SendMicType?> {
            return arrayOfNulls(size)
        }
    }

}
