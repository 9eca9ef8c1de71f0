/*
 * Holds the result of opening a red packet. Gson fills it from JSON, and it can also be passed as
 * a Parcelable. writeToParcel and Creator.createFromParcel must agree exactly on order: bagId,
 * coin, icon, roomId, user, winners, winnersCount, redPacketInfo, participantIDs. Adding or moving
 * a field on only one side shifts every later read, so the data comes back wrong or the read
 * fails.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.RedPacketInfo

@Keep
data class RedPacketOpenResult(
    @SerializedName("bag_id") val bagId: Int = 0,
    val coin: Int = 0,
    val icon: String = "",
    @SerializedName("room_id") val roomId: String = "",
    val user: User? = null,
    val winners: List<RedPacketWinner>? = null,
    @SerializedName("winners_count") val winnersCount: Int = 0,
    @SerializedName("lucky_bag_info") val redPacketInfo: RedPacketInfo? = null,
    @SerializedName("participant_ids") val participantIDs: List<String>? = null
) : Parcelable {

    /**
     * Writes fields in the same order Creator reads them. Any change here must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bagId)
        parcel.writeInt(coin)
        parcel.writeString(icon)
        parcel.writeString(roomId)
        parcel.writeParcelable(user, flags)
        // null marker, then size and each winner
        val winners = winners
        if (winners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(winners.size)
            for (winner in winners) {
                // Each winner is written inline with no class name, so the reader must call
                // RedPacketWinner.CREATOR itself. For example, two winners produce 1, 2, then both
                // winners' fields.
                winner.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(winnersCount)
        parcel.writeParcelable(redPacketInfo, flags)
        // A null list is written in a way that createStringArrayList reads back as null, so null
        // and empty stay distinct.
        parcel.writeStringList(participantIDs)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedPacketOpenResult> {
        override fun createFromParcel(parcel: Parcel): RedPacketOpenResult {
            val bagId = parcel.readInt()
            val coin = parcel.readInt()
            // icon and roomId are non-null Strings when written, so these reads are non-null for
            // parcels this class wrote. A null here would throw.
            val icon = parcel.readString()!!
            val roomId = parcel.readString()!!
            // Uses this class's loader so the User implementation can be found when unparcelling.
            val user = parcel.readParcelable<User>(RedPacketOpenResult::class.java.classLoader)
            val winners: ArrayList<RedPacketWinner>?
            if (parcel.readInt() == 0) {
                winners = null
            } else {
                val size = parcel.readInt()
                winners = ArrayList(size)
                var i = 0
                // Reads exactly size entries. A written empty list comes back empty, while flag 0
                // comes back null.
                while (i != size) {
                    winners.add(RedPacketWinner.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            val winnersCount = parcel.readInt()
            val redPacketInfo = parcel.readParcelable<RedPacketInfo>(RedPacketOpenResult::class.java.classLoader)
            val participantIDs = parcel.createStringArrayList()
            return RedPacketOpenResult(
                bagId, coin, icon, roomId, user, winners, winnersCount, redPacketInfo, participantIDs
            )
        }

        override fun newArray(size: Int): Array<RedPacketOpenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketOpenResult> = Creator()
    }
}
