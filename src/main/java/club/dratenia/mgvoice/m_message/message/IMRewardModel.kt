/*
 * Reward entry that Android parcels write and read by hand, so writeToParcel and the nested
 * creator must keep the same field order.
 */
package club.dratenia.mgvoice.m_message.message

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IMRewardModel(
    var pic: String = "",
    var desc: String = "",
    var count: Int = 0,
    var deeplink: String = "",
    var toast: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as pic, desc, count, deeplink, toast, and createFromParcel reads them
     * back in that order, so reordering either side mixes up the fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pic)
        dest.writeString(desc)
        dest.writeInt(count)
        dest.writeString(deeplink)
        dest.writeString(toast)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IMRewardModel> = RewardModelCreator()
    }

    /**
     * Rebuilds a model from the parcel and forces each readString result to be non-null, so a
     * parcel that holds a null string throws instead of giving empty text.
     */
    class RewardModelCreator : Parcelable.Creator<IMRewardModel> {
        override fun createFromParcel(parcel: Parcel): IMRewardModel {
            return IMRewardModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<IMRewardModel?> {
            return arrayOfNulls(size)
        }

    }
}
