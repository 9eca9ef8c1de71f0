/*
 * Carries a mic slot's diamond total, as a Double and as display text, with its slot number and
 * user id, and copies itself through a Parcel.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RoomMicDiamondInfo(
        val diamond: Double = 0.0,
        @SerializedName("diamond_str")
        var diamondStr: String = "0",
        @SerializedName("mike_num")
        val micNum: Int = 0,
        @SerializedName("user_id")
        val userId: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(diamond)
        parcel.writeString(diamondStr)
        parcel.writeInt(micNum)
        parcel.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<RoomMicDiamondInfo> {
        override fun createFromParcel(parcel: Parcel): RoomMicDiamondInfo {
            // Both strings are asserted non-null; writeToParcel writes them from non-null
            // properties, so a parcel it produced passes the check.
            return RoomMicDiamondInfo(
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomMicDiamondInfo?> {
            return arrayOfNulls(size)
        }
    }

}
