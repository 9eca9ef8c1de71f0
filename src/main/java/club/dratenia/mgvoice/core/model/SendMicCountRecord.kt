/*
 * Holds one mic-count record as four strings: date, show id, seat and valid days, with show_id and
 * valid_days as their JSON keys. Each string is written to the Parcel and read back in declaration
 * order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SendMicCountRecord(
    var date: String = "",
    @SerializedName("show_id")
    var showID: String = "",
    var seat: String = "",
    @SerializedName("valid_days")
    var validDays: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(date)
            writeString(showID)
            writeString(seat)
            writeString(validDays)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMicCountRecord> {
        override fun createFromParcel(parcel: Parcel): SendMicCountRecord {
            // The four reads run in declaration order, and !! holds because all four non-null
            // strings were written.
            return SendMicCountRecord(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SendMicCountRecord?> {
            return arrayOfNulls(size)
        }
    }

}
