/*
 * Parcelable score entry for one room, used as the item type that RoomListInfo writes and reads.
 * It holds a Gson-mapped id and score, a bonus score and a nested BaseRoomBean. writeToParcel and
 * RoomScoreInfoCreator share the order id, score, bonus, room, and each nullable Int is preceded
 * by an int flag, where 0 means null.
 */
package app.room.parcel

import android.os.Parcel
import android.os.Parcelable
import app.support.ParcelWriter
import club.dratenia.mgvoice.core.model.BaseRoomBean

class RoomScoreInfo(
    @com.google.gson.annotations.SerializedName("room_id")
    private var roomId: String?,
    @com.google.gson.annotations.SerializedName("room_score")
    private var roomScore: Int?,
    val bonusScore: Int?,
    val room: BaseRoomBean?
) : Parcelable {

    constructor() : this("", 0, 0, null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写入 roomId
        dest.writeString(roomId)

        // 写入 roomScore
        val roomScoreValue = roomScore
        if (roomScoreValue == null) {
            dest.writeInt(0)
        } else {
            // Example: roomScore 15 must come out as flag 1 and then 15 for the creator to read it
            // back; a null score is only the 0 flag.
            ParcelWriter.writePair(dest, 1, roomScoreValue)
        }

        // 写入 bonusScore
        val bonusScoreValue = bonusScore
        if (bonusScoreValue == null) {
            dest.writeInt(0)
        } else {
            ParcelWriter.writePair(dest, 1, bonusScoreValue)
        }

        // 写入 room
        dest.writeParcelable(room, flags)
    }

    class RoomScoreInfoCreator : Parcelable.Creator<RoomScoreInfo> {
        override fun createFromParcel(parcel: Parcel): RoomScoreInfo {
            // The bonus flag is read right after the score value. Any mismatch in what was written
            // for the score shifts every later field.
            return RoomScoreInfo(
                roomId = parcel.readString(),
                roomScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                bonusScore = if (parcel.readInt() == 0) null else parcel.readInt(),
                room = parcel.readParcelable(RoomScoreInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<RoomScoreInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomScoreInfo> = RoomScoreInfoCreator()
    }

}
