/*
 * Holds a reward's icon, name, status and bizType, read from JSON by Gson and passed through
 * Android Parcels by hand-written code; writeToParcel and createFromParcel must keep the same
 * order: icon, name, status, bizType.
 */
package club.dratenia.mgvoice.m_discover.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GamePageDailyTaskRewardInfo(
    val icon: String = "",
    val name: String = "",
    val status: Boolean = false,
    @SerializedName("biz_type")
    val bizType: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        // Status travels as an int, 1 for true and 0 for false; the reader takes any nonzero value
        // as true.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(bizType)
    }

    class Creator : Parcelable.Creator<GamePageDailyTaskRewardInfo> {
        /**
         * Each !! throws if a null string is read back; writeToParcel writes only the non-null
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): GamePageDailyTaskRewardInfo {
            return GamePageDailyTaskRewardInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GamePageDailyTaskRewardInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android looks up when rebuilding
         * Parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GamePageDailyTaskRewardInfo> = Creator()
    }
}
