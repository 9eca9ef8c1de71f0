/*
 * Holds two Gson-mapped values that default to -1 when absent. Both travel through a Parcel as two
 * ints, written and read in the same order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BeautyIdInfo(
    @SerializedName("beauty_id_count") var beautyIdLength: Int = -1,
    @SerializedName("beauty_id_use_day") var beautyIdDays: Int = -1
) : Parcelable {

    /**
     * Read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(beautyIdLength)
        parcel.writeInt(beautyIdDays)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, Java sees it as a static CREATOR field, which
     * is where Parcelable looks for its creator.
     */
    companion object CREATOR : Parcelable.Creator<BeautyIdInfo> {
        override fun createFromParcel(parcel: Parcel): BeautyIdInfo {
            return BeautyIdInfo(parcel)
        }

        override fun newArray(size: Int): Array<BeautyIdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
