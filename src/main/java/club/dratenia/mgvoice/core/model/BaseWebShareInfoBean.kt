/*
 * Carries a share's title, image, url, content and logName, and sends them through a Parcel as
 * five strings in that order. The class is open, so subclasses inherit this parcel layout.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

open class BaseWebShareInfoBean(var title: String = "", var image: String = "", var url: String = "", var content: String = "", var logName: String = "") : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them; !! throws if any string comes
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeString(content)
        parcel.writeString(logName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseWebShareInfoBean> {
        override fun createFromParcel(parcel: Parcel): BaseWebShareInfoBean {
            return BaseWebShareInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseWebShareInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
