/*
 * Describes one giveaway item with JSON mapping and Parcelable support. writeToParcel emits icon,
 * title, senior and giveawayType in that order, and Creator reads them back in the same order. The
 * string fields are non-null, so they are written non-null, and the !! reads rely on that.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GiveawayBean(
    var icon: String = "",
    var title: String = "",
    var senior: Int = 0,
    @SerializedName("giveaway_type") var giveawayType: String = "",
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GiveawayBean> = Creator()
    }

    class Creator : Parcelable.Creator<GiveawayBean> {
        override fun createFromParcel(parcel: Parcel): GiveawayBean {
            return GiveawayBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<GiveawayBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeInt(senior)
        parcel.writeString(giveawayType)
    }

    /**
     * Compares all four constructor properties, so the result matches value equality on them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiveawayBean) return false

        if (icon != other.icon) return false
        if (title != other.title) return false
        if (senior != other.senior) return false
        if (giveawayType != other.giveawayType) return false
        return true
    }
}
