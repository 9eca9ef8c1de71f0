package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

class RoomMemberBean(
        var role_type: String? = null,
        var is_online: Boolean = false,
        @SerializedName("exit_at")
        var exit_ts: Long = 0,
        var has_mike: Boolean = false,
        var isSpeaking: Boolean = false,//是否在说话
        var isLeakSpeaker: Boolean = false, // 是否开扬声器
) : User(), Parcelable {

    /**
     * Booleans are written as ints, 1 for true and 0 for false; this order must match the read
     * order in createFromParcel. The user fields follow in User's own order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role_type)
        parcel.writeInt(if (is_online) 1 else 0)
        parcel.writeLong(exit_ts)
        parcel.writeInt(if (has_mike) 1 else 0)
        parcel.writeInt(if (isSpeaking) 1 else 0)
        parcel.writeInt(if (isLeakSpeaker) 1 else 0)
        super.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<RoomMemberBean> {
        override fun createFromParcel(parcel: Parcel): RoomMemberBean {
            // Arguments are read in the order writeToParcel wrote them, and any nonzero int reads
            // back as true. copyUser leaves the user fields it skips at their defaults.
            return RoomMemberBean(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            ).also { it.copyUser(User.CREATOR.createFromParcel(parcel)) }
        }

        override fun newArray(size: Int): Array<RoomMemberBean?> {
            return arrayOfNulls(size)
        }
    }


}
