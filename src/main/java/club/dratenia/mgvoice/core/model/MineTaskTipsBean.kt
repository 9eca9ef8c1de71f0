/*
 * Holds a task tip's icon and title and parcels them as two strings in that order; @Keep marks the
 * class to be kept by code shrinking.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MineTaskTipsBean(
    var icon: String = "",
    var title: String = ""
) : Parcelable {
    /**
     * Reads icon, then title. The !! throws if either was written as null, which writeToParcel
     * does not do for these non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MineTaskTipsBean> {
            override fun newArray(size: Int): Array<MineTaskTipsBean?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MineTaskTipsBean {
                return MineTaskTipsBean(parcel)
            }
        }
    }
}
