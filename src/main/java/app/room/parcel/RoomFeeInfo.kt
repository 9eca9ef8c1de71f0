/*
 * Parcelable holder of a room id and its fee, mapped by Gson as room_id and fee_bean.
 * writeToParcel writes the two strings in order, and RoomFeeInfoCreator reads them back in the
 * same order; either may be null.
 */
package app.room.parcel

import android.os.Parcel
import android.os.Parcelable

class RoomFeeInfo(
    @com.google.gson.annotations.SerializedName("room_id")
    private var roomId: String?,
    @com.google.gson.annotations.SerializedName("fee_bean")
    private var feeBean: String?
) : Parcelable {

    fun getFeeBean(): String? = feeBean

    fun getRoomId(): String? = roomId

    /**
     * The no-argument constructor sets both fields to empty strings rather than null.
     */
    constructor() : this("", "")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.roomId)
        dest.writeString(this.feeBean)
    }

    class RoomFeeInfoCreator : Parcelable.Creator<RoomFeeInfo> {
        override fun createFromParcel(parcel: Parcel): RoomFeeInfo {
            return RoomFeeInfo(
                roomId = parcel.readString(),
                feeBean = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomFeeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomFeeInfo> = RoomFeeInfoCreator()
    }

}
