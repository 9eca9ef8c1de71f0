/*
 * Models one mic slot in a room, filled from JSON by Gson and passed between Android components as
 * a Parcelable. isMicInfoChanged compares the fields that describe the slot, including who sits
 * there via isUserChanged, while isMicInfoLatest orders two snapshots by latestUpdateTime.
 * compareTo sorts slots by mike_num. writeToParcel and CREATOR.createFromParcel must list the
 * fields in the same order, with booleans as 1 or 0 ints and diamondInfo behind a 0 or 1 presence
 * flag.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * 麦位信息
 */
@Keep
class RoomMicBean(
        var mike_num: Int=0,//麦位号
        @JvmField var user: User? = null,
        var is_locked: Boolean = false,//锁麦
        @JvmField var is_closed: Boolean = false,//闭麦
        var bgm_status: Boolean = false,//麦位背景音状态
        var isSpeaking: Boolean = false,
        @SerializedName("mike_diamond")
        var diamondInfo: RoomMicDiamondInfo? = null,
        @SerializedName("latest_update_ts")
        var latestUpdateTime: Long = 0L,
        @SerializedName("is_cp_right")
        var isCpRight: Boolean = false,
        var locationOffset: Int = 0,
        var windowLocation: IntArray? = null,//麦位在窗口中的位置
        var isDiamondChanged: Boolean = false,
        @JvmField var needShowUpMicAnimInLocal: Boolean = false,
) : Comparable<RoomMicBean?>, Parcelable {


    /**
     * diamondInfo, isCpRight, windowLocation, locationOffset and latestUpdateTime are not
     * compared, so a change only in those returns false.
     */
    fun isMicInfoChanged(bean: RoomMicBean): Boolean {
        return mike_num != bean.mike_num || bgm_status != bean.bgm_status || is_closed != bean.is_closed || isSpeaking != bean.isSpeaking || is_locked != bean.is_locked || isUserChanged(bean) || user?.inRoomShutUp != bean.user?.inRoomShutUp

    }

    /**
     * Ties count as latest: equal timestamps, such as both 0 when latest_update_ts is missing from
     * the JSON, return true.
     */
    fun isMicInfoLatest(bean: RoomMicBean): Boolean {
        return this.latestUpdateTime >= bean.latestUpdateTime
    }

    /**
     * Two empty seats count as unchanged and an empty seat against a taken one as changed. Two
     * taken seats compare only user ids, so the same id with other user data returns false.
     */
    fun isUserChanged(bean: RoomMicBean): Boolean {
        return if (user == null && bean.user == null) false
        else if (user != null && bean.user != null) user?.id != bean.user?.id
        else true

    }

    /**
     * 麦位是否开放
     */
    fun isOpen(): Boolean {
        // is_closed plays no part here; only an empty, unlocked slot is open.
        return user == null && is_locked == false
    }

    override fun toString(): String {
        return "麦位号=$mike_num, 闭麦='$is_closed', 锁麦='$is_locked', 麦位背景音状态='$bgm_status', isSpeaking='$isSpeaking', micDiamond='${diamondInfo?.diamondStr}', user=${user?.log()}"
    }

    /**
     * The subtraction gives a negative, zero or positive result, and a null other counts as
     * mike_num 0, so slot 3 against null gives 3.
     */
    override fun compareTo(other: RoomMicBean?): Int {
        return this.mike_num - (other?.mike_num ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mike_num)
        parcel.writeParcelable(user, flags)
        parcel.writeInt(if (is_locked) 1 else 0)
        parcel.writeInt(if (is_closed) 1 else 0)
        parcel.writeInt(if (bgm_status) 1 else 0)
        parcel.writeInt(if (isSpeaking) 1 else 0)
        // The flag tells createFromParcel whether diamond fields follow; without it a null
        // diamondInfo could not be told apart from the next fields.
        if (diamondInfo == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            diamondInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeLong(latestUpdateTime)
        parcel.writeInt(if (isCpRight) 1 else 0)
        parcel.writeInt(locationOffset)
        parcel.writeIntArray(windowLocation)
        parcel.writeInt(if (isDiamondChanged) 1 else 0)
        parcel.writeInt(if (needShowUpMicAnimInLocal) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RoomMicBean> {
        override fun createFromParcel(parcel: Parcel): RoomMicBean {
            // Arguments follow the constructor order, which is also the write order, and any
            // nonzero int reads back as true.
            return RoomMicBean(
                    parcel.readInt(),
                    parcel.readParcelable<User>(RoomMicBean::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else RoomMicDiamondInfo.CREATOR.createFromParcel(parcel),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.createIntArray(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<RoomMicBean?> {
            return arrayOfNulls(size)
        }
    }

}
