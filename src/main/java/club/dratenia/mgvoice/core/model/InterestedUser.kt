/*
 * Pairs a user with whether they are on mic and in a room, plus a room id, and makes the result
 * Parcelable. The booleans travel as the ints 1 or 0, and CREATOR reads fields in the order
 * writeToParcel writes them.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
class InterestedUser(

    var user: User? = null,

    var is_on_mike: Boolean = false,

    var is_in_room: Boolean = false,

    var room_id: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<InterestedUser> {

            // The User is loaded with this class's class loader, and any nonzero int reads back as
            // true.
            override fun createFromParcel(parcel: Parcel) = InterestedUser(
                parcel.readParcelable(InterestedUser::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InterestedUser>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        parcel.writeInt(if (is_on_mike) 1 else 0)
        parcel.writeInt(if (is_in_room) 1 else 0)
        parcel.writeString(room_id)
    }

    /**
     * Read-only camelCase views of the snake_case flags.
     */
    val isInMic: Boolean
        get() = is_on_mike
    val isInRoom: Boolean
        get() = is_in_room
}
