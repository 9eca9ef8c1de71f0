/*
 * Holds the display-id settings Gson maps from JSON; the helper checks test the type and status
 * codes, and the parcel form keeps all five fields in declaration order, with booleans as ints.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class IDBean(
    /**
     * 0：表示没有设置关联id
     * 2：表示目前关联的id是贵族id
     */
    @SerializedName("show_id_type")
    var showIdType: Int = 0,
    /**
     * 是否靓号
     */
    @SerializedName("is_beauty_id")
    var isBeautyId: Boolean = false,

    /**
     * 关联id
     */
    @SerializedName("show_id")
    var showId: String = "",

    /**
     * 贵族id使用状态
     * 1: 使用
     */
    @SerializedName("current_status")
    var curStatus: Int = 0,

    /**
     * 贵族id是否过期
     */
    @SerializedName("is_expired")
    var isExpired: Boolean = false,

    ) : Parcelable {

    /**
     * Only type 0 counts as empty; a type such as 1 is neither empty nor noble.
     */
    fun isEmpty() = showIdType == 0

    /**
     * 是否为贵族ID
     */
    fun isNobleId() = showIdType == 2

    /**
     * 是否是当前在使用的id
     */
    fun isUseNow() = curStatus == 1

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(showIdType)
        // Booleans go out as 1 or 0 and come back as nonzero, so IDBean(2, true, id, 1, false)
        // writes 2, 1, id, 1, 0.
        dest.writeInt(if (isBeautyId) 1 else 0)
        dest.writeString(showId)
        dest.writeInt(curStatus)
        dest.writeInt(if (isExpired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IDBean> = IDBeanCreator()
    }

    class IDBeanCreator : Parcelable.Creator<IDBean> {
        /**
         * Reads in the write order; swapping any two writes would shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): IDBean {
            return IDBean(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<IDBean?> {
            return arrayOfNulls(size)
        }
    }

}
