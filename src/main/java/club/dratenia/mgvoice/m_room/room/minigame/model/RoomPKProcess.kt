/*
 * Describes one room's standing in a PK round: its id, its coin total as a string, and its top
 * users, all parsed by Gson. RoomPKContent parcels these inline through writeToParcel and
 * CREATOR.createFromParcel, so the layout here is also part of that class's parcel layout.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class RoomPKProcess(
    @field:SerializedName("top_users")
    val topUsers: ArrayList<User>? = null,
    @field:SerializedName("room_id")
    val roomId: String? = null,
    @field:SerializedName("cost_total")
    val pkCoin: String? = null
) : Parcelable {
    /**
     * Builds a debug line such as "roomId = 7 coin = 30 user [a,b,]", with each user name followed
     * by a comma; null fields print as "null".
     */
    override fun toString(): String {
        return StringBuilder().apply {
            val users = StringBuilder()
            topUsers?.forEach {
                users.append(it.name).append(",")
            }
            append("roomId = ").append(roomId).append(" coin = ").append(pkCoin).append(" user [").append(users).append("]")
        }.toString()
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes flag 0; otherwise it writes flag 1, the count, and each user through
        // writeParcelable.
        topUsers.let { users ->
            if (users == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(users.size)
                users.forEach {
                    parcel.writeParcelable(it, flags)
                }
            }
        }
        // Written after the users so that createFromParcel can read them back in the same order.
        parcel.writeString(roomId)
        parcel.writeString(pkCoin)
    }

    companion object CREATOR : Parcelable.Creator<RoomPKProcess> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RoomPKProcess {
            return RoomPKProcess(
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        // Reads as many users as the stored count, resolving their classes with
                        // this class's loader.
                        ArrayList<User?>().run {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(RoomPKProcess::class.java.classLoader))
                            }
                            this
                        } as ArrayList<User>
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RoomPKProcess?> {
            return arrayOfNulls(size)
        }
    }
}
