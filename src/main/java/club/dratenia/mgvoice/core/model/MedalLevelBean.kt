/*
 * One level of a medal, filled by Gson from snake_case keys and nested inside MedalBean's
 * levelList. writeToParcel and Creator.createFromParcel keep the same ten-field order, so
 * MedalBean can write and read levels inline.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MedalLevelBean(
    @SerializedName("level_medal_id")
    var id: Int = 0,
    var score: Int = 0,
    @SerializedName("active_img")
    var activeImage: String = "",
    @SerializedName("inactive_img")
    var inactiveImage: String = "",
    @SerializedName("need_num")
    var needNum: Long = 0,
    @SerializedName("total_num")
    var totalNum: Long = 0,
    var level: String = "",
    var active: Int = 0,
    @SerializedName("achieve_desc")
    var desc: String = "",
    @SerializedName("achieve_time")
    var achieveTime: Int = 0, // 已经获得的时间

) : Parcelable {
    class Creator : Parcelable.Creator<MedalLevelBean> {
        /**
         * Reads the fields back in the order writeToParcel wrote them: two ints, two strings, two
         * longs, a string, an int, a string, an int; a type or order change on one side must be
         * mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel): MedalLevelBean {
            return MedalLevelBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<MedalLevelBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MedalLevelBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes no length or marker for itself, so a reader must consume exactly these ten values
     * before MedalBean reads the next level or expireTo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(score)
        parcel.writeString(activeImage)
        parcel.writeString(inactiveImage)
        parcel.writeLong(needNum)
        parcel.writeLong(totalNum)
        parcel.writeString(level)
        parcel.writeInt(active)
        parcel.writeString(desc)
        parcel.writeInt(achieveTime)
    }
}
