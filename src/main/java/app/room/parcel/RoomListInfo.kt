/*
 * Parcelable wrapper for the Gson rooms list of RoomScoreInfo. A null list is written as a single
 * int 0. Otherwise ParcelListWriter gets flag 1 and the list, and each item it returns writes
 * itself. The creator expects the flag and then a size before the items, and it fills the list one
 * item at a time with ParcelListReader.
 */
package app.room.parcel

import android.os.Parcel
import android.os.Parcelable
import app.support.ParcelListReader
import app.support.ParcelListWriter

class RoomListInfo(
    @com.google.gson.annotations.SerializedName("rooms")
    private var rooms: List<RoomScoreInfo>?
) : Parcelable {

    fun getRooms(): List<RoomScoreInfo>? = rooms

    constructor() : this(null)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val roomsValue = rooms
        if (roomsValue == null) {
            dest.writeInt(0)
        } else {
            // 使用 1 表示非空列表
            ParcelListWriter.writeList(dest, 1, roomsValue).forEach { it.writeToParcel(dest, flags) }
        }
    }

    class RoomListInfoCreator : Parcelable.Creator<RoomListInfo> {
        override fun createFromParcel(parcel: Parcel): RoomListInfo {
            return RoomListInfo(
                rooms = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Example: for a two-room list this reads size 2, then loops until readItem
                    // returns index 2.
                    val size = parcel.readInt()
                    val resultList = ArrayList<RoomScoreInfo>(size)
                    var i = 0
                    // The loop stops only when i equals size exactly, so it relies on readItem
                    // returning the next index.
                    while (i != size) {
                        // reads one item into the list and returns the next index
                        i = ParcelListReader.readItem(RoomScoreInfo.CREATOR, parcel, resultList, i, 1)
                    }
                    resultList
                }
            )
        }

        override fun newArray(size: Int): Array<RoomListInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomListInfo> = RoomListInfoCreator()
    }

}
