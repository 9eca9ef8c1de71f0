/*
 * Holds a background picture URL with its record id. Gson fills record_id from the JSON key "id",
 * and the object can be passed as Serializable or as Parcelable.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class BgPicsBean(
    var pic_url: String = "",
    @SerializedName("id") var record_id: Int = 0
) : Serializable, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Two BgPicsBean objects count as equal when their record_id values match, even if their
     * pic_url values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BgPicsBean)
            return this.record_id == other.record_id
        // For any other type this falls back to Any.equals, which compares by reference.
        return super.equals(other)
    }

    override fun toString(): String {
        return "BgPicsBean{pic_url='$pic_url', record_id='$record_id'}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pic_url)
        parcel.writeInt(record_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BgPicsBean> {
        override fun createFromParcel(parcel: Parcel): BgPicsBean {
            return BgPicsBean(parcel)
        }

        override fun newArray(size: Int): Array<BgPicsBean?> {
            return arrayOfNulls(size)
        }
    }
}
