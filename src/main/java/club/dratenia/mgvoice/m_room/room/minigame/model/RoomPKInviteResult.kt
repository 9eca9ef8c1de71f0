/*
 * Carries the session id and matched timeout of a room PK invitation, read by Gson and passed
 * between components as a Parcelable. The parcel holds the id string first, then a 0/1 flag and,
 * when present, the timeout.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RoomPKInviteResult(
    @field:SerializedName("session_id")
    val sessionId: String? = null,
    @field:SerializedName("matched_timeout")
    val matchedTimeOut: Int? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        // Null writes only flag 0, so createFromParcel must read the flag before deciding whether
        // an int follows.
        matchedTimeOut.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RoomPKInviteResult> {
        /**
         * Reads the id and the timeout in the same order they were written.
         */
        override fun createFromParcel(parcel: Parcel): RoomPKInviteResult {
            return RoomPKInviteResult(
                parcel.readString(),
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RoomPKInviteResult?> {
            return arrayOfNulls(size)
        }
    }
}
