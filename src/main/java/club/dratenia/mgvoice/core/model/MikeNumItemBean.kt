/*
 * Pairs a nullable name with a nullable count and parcels both, keeping null for each.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

data class MikeNumItemBean(
    var name: String?,
    val num: Int?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int
    )

    companion object CREATOR : Parcelable.Creator<MikeNumItemBean> {
        override fun createFromParcel(source: Parcel): MikeNumItemBean {
            return MikeNumItemBean(source)
        }

        override fun newArray(size: Int): Array<MikeNumItemBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(num)
    }

    override fun describeContents(): Int {
        return 0
    }
}
