/*
 * Maps the stay-in-room time and the popup show limit from JSON into a Parcelable. Parcelling
 * writes the long and then the int. Unparcelling reads them back in the same order through the
 * constructor.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 关闭弹窗配置
 */
@Keep
data class ClosePopConfig(
    @SerializedName("stay_room_time")
    var followOwnerDialogTime : Long = 0L,
    //显示最大次数
    @SerializedName("show_pop_ups_time")
    var showFollowOwnerDialogMaxTimes : Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the constructor reads in createFromParcel: long first, then int.
     * For example, 30 and 2 parcel as [30L, 2] and come back as 30 and 2.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(followOwnerDialogTime)
            writeInt(showFollowOwnerDialogMaxTimes)
        }

    }

    companion object CREATOR : Parcelable.Creator<ClosePopConfig> {
        /**
         * Arguments are evaluated left to right, so readLong runs before readInt.
         */
        override fun createFromParcel(parcel: Parcel): ClosePopConfig {
            return ClosePopConfig(parcel.readLong(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ClosePopConfig?> {
            return arrayOfNulls(size)
        }
    }
}
