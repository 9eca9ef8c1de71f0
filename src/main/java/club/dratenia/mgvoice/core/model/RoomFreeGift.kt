/*
 * Describes a room's free gift state. It can be passed as a Parcel or as Serializable.
 * writeToParcel and createFromParcel must use the same order: status, countdown,
 * countdownRemaining, giftInfo, minCount, maxCount. countdownRemaining is marked GsonExclude but
 * is still parcelled.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean
import com.google.gson.annotations.SerializedName
import qsbk.app.chat.common.utils.gson.GsonExclude
import java.io.Serializable

@Keep
data class RoomFreeGift(
    var status: Int?,
    @SerializedName("count_down") var countdown: Long = 0L,
    @GsonExclude var countdownRemaining: Long = 0L,
    @SerializedName("gift_info") var giftInfo: GiftResBean? = null,
    @SerializedName("min_count") var minCount: Long = 0L,
    @SerializedName("max_count") var maxCount: Long = 0L,
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable status: presence flag followed by the value
        val status = this.status
        // Example: a null status writes only 0, while status 2 writes 1 and then 2.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeLong(countdown)
        parcel.writeLong(countdownRemaining)
        // giftInfo is read back with this class's classloader.
        parcel.writeParcelable(giftInfo, flags)
        parcel.writeLong(minCount)
        parcel.writeLong(maxCount)
    }

    companion object {
        const val STATUS_CLAIMABLE = 2

        const val STATUS_COUNTDOWN = 1

        const val STATUS_INELIGIBLE = 4

        const val STATUS_LIMIT = 3

        @JvmField
        val CREATOR: Parcelable.Creator<RoomFreeGift> = object : Parcelable.Creator<RoomFreeGift> {
            override fun createFromParcel(parcel: Parcel): RoomFreeGift {
                // Named arguments are evaluated in the order written, which matches the write
                // order. The readInt in the status condition consumes the presence flag before the
                // value is read.
                return RoomFreeGift(
                    status = if (parcel.readInt() == 0) null else parcel.readInt(),
                    countdown = parcel.readLong(),
                    countdownRemaining = parcel.readLong(),
                    giftInfo = parcel.readParcelable(RoomFreeGift::class.java.classLoader),
                    minCount = parcel.readLong(),
                    maxCount = parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<RoomFreeGift?> {
                return arrayOfNulls(size)
            }
        }
    }
}
