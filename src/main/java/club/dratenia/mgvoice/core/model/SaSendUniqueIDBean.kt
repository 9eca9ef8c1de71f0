/*
 * Describes a unique-ID offer with its text, expiry, used and total counts and an optional list of
 * selectable mic types. Gson fills it using the JSON key select_types for the list, and the class
 * is copied through a Parcel as description, expired, used, total, and then a 0/1 marker, a size
 * and the items.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SaSendUniqueIDBean(
    var description: String = "",
    var expired: String = "",
    var used: Int = 0,
    var total: Int = 0,
    @SerializedName("select_types")
    var selectTypes: List<SendMicType>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(expired)
        dest.writeInt(used)
        dest.writeInt(total)
        val types = selectTypes
        // a 0/1 marker tells a null list apart, followed by the size and the items
        if (types == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(types.size)
            for (type in types) {
                type.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR appears in Java as the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<SaSendUniqueIDBean> {
        override fun createFromParcel(parcel: Parcel): SaSendUniqueIDBean {
            val description = parcel.readString()!!
            val expired = parcel.readString()!!
            val used = parcel.readInt()
            val total = parcel.readInt()
            // Marker 0 gives a null list, while marker 1 with size 0 gives an empty list, so the
            // two cases stay apart after a round trip.
            val selectTypes = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SendMicType>(size)
                // Each SendMicType reads exactly one int and one string, which moves the parcel to
                // the start of the next item.
                repeat(size) { list.add(SendMicType.CREATOR.createFromParcel(parcel)) }
                list
            }
            return SaSendUniqueIDBean(description, expired, used, total, selectTypes)
        }

        override fun newArray(size: Int): Array<SaSendUniqueIDBean?> {
            return arrayOfNulls(size)
        }
    }

}
