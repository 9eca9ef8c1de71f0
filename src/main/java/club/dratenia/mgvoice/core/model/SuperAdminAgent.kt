/*
 * Holds two counters, total and valid_count, read from JSON by Gson and passed as a Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperAdminAgent(
    @SerializedName("total")
    var total:Int = 0,
    @SerializedName("valid_count")
    var valid_count:Int = 0
) : Parcelable {

    /**
     * Writes total and then valid_count. createFromParcel reads them back in that order, so
     * reordering either side would exchange the two counts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(valid_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuperAdminAgent> {
        override fun createFromParcel(parcel: Parcel): SuperAdminAgent {
            return SuperAdminAgent(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SuperAdminAgent?> {
            return arrayOfNulls(size)
        }
    }
}
