/*
 * Wraps a RedPacketOpenResult together with the user, packet info and participant ids for a room
 * message. It is parcelled in this order: user, a null flag followed by the nested result written
 * inline, redPacketInfo, then participantIDs. The Creator reads the same order back.
 */
package club.dratenia.mgvoice.m_room.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.RedPacketInfo

@Keep
data class RedPacketOpenResultMessageBean(
    val user: User? = null,
    @SerializedName("open_result") val openResult: RedPacketOpenResult? = null,
    @SerializedName("lucky_bag_info") val redPacketInfo: RedPacketInfo? = null,
    @SerializedName("participant_ids") val participantIDs: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(user, flags)
        val openResult = openResult
        // Flag 0 means null. Flag 1 is followed directly by the nested result's own fields, which
        // RedPacketOpenResult.CREATOR reads in place.
        if (openResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            openResult.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(redPacketInfo, flags)
        parcel.writeStringList(participantIDs)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RedPacketOpenResultMessageBean> {
        override fun createFromParcel(parcel: Parcel): RedPacketOpenResultMessageBean {
            // Kotlin evaluates these arguments left to right, so the argument order is the read
            // order. Swapping two arguments would misread the parcel.
            return RedPacketOpenResultMessageBean(
                parcel.readParcelable(RedPacketOpenResultMessageBean::class.java.classLoader),
                if (parcel.readInt() == 0) null else RedPacketOpenResult.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(RedPacketOpenResultMessageBean::class.java.classLoader),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<RedPacketOpenResultMessageBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field because Android's Parcelable lookup needs one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacketOpenResultMessageBean> = Creator()
    }
}
