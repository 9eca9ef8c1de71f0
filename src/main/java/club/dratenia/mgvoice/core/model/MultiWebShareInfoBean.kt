/*
 * Adds a list of share channel names to BaseWebShareInfoBean and parcels only that list.
 * writeStringList stores it and createStringArrayList rebuilds it, so a null list comes back as
 * null.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

class MultiWebShareInfoBean(var channel: List<String>? = null) : BaseWebShareInfoBean(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiWebShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): MultiWebShareInfoBean {
            return MultiWebShareInfoBean(parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<MultiWebShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
