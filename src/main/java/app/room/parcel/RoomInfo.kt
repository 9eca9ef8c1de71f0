/*
 * Parcelable room record holding a name, a nested BaseRoomBean, an id, a level and an update time;
 * Gson maps the last three. writeToParcel and RoomInfoCreator must keep the same field order. Each
 * nullable number is preceded by an int flag, where 0 means null.
 */
package app.room.parcel

import android.os.Parcel
import android.os.Parcelable
import app.support.ParcelWriter
import club.dratenia.mgvoice.core.model.BaseRoomBean

class RoomInfo(
    val roomName: String?,
    val room: BaseRoomBean?,
    @com.google.gson.annotations.SerializedName("room_id")
    private var roomId: String?,
    @com.google.gson.annotations.SerializedName("current_lv")
    private var currentLevel: Int?,
    @com.google.gson.annotations.SerializedName("updated_at")
    private var updatedAt: Long?
) : Parcelable {

    fun getCurrentLevel(): Int? = currentLevel

    fun getRoomId(): String? = roomId

    constructor() : this("", null, "", 0, 0L)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.roomName)
        dest.writeParcelable(this.room, flags)
        dest.writeString(this.roomId)

        val currentLvValue = this.currentLevel
        if (currentLvValue == null) {
            dest.writeInt(0)
        } else {
            // The creator treats any nonzero flag as present and then reads one int. So writePair
            // must leave flag 1 followed by the level.
            ParcelWriter.writePair(dest, 1, currentLvValue)
        }

        val updatedAtValue = this.updatedAt
        if (updatedAtValue == null) {
            dest.writeInt(0)
        } else {
            // Example: updatedAt 1000 is written as int 1, then long 1000. A null updatedAt is
            // only int 0, so the reader reads no long.
            dest.writeInt(1)
            dest.writeLong(updatedAtValue)
        }
    }

    class RoomInfoCreator : Parcelable.Creator<RoomInfo> {
        override fun createFromParcel(parcel: Parcel): RoomInfo {
            // Arguments are evaluated top to bottom, which matches the write order. Each flag is
            // read before its value, and the nested bean is resolved with this class's loader.
            return RoomInfo(
                roomName = parcel.readString(),
                room = parcel.readParcelable(RoomInfo::class.java.classLoader),
                roomId = parcel.readString(),
                currentLevel = if (parcel.readInt() == 0) null else parcel.readInt(),
                updatedAt = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RoomInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfo> = RoomInfoCreator()
    }
}
