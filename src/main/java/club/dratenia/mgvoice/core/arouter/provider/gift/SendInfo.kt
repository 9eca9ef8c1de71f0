/*
 * Describes one gift send, with JSON keys given through Gson's SerializedName, and moves it
 * between Android components as a Parcelable. writeToParcel and SendInfoCreator.createFromParcel
 * write and read the fields in the same fixed order. msgOrderId is encoded as a presence flag
 * followed by an optional long, so that null survives the round trip.
 */
package club.dratenia.mgvoice.core.arouter.provider.gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SendInfo(
    @SerializedName("seq_id")
    var seqId: String? = null,

    @SerializedName("total_count")
    var totalCount: Int = 0,
    /**
     * 礼物数量
     */
    @SerializedName("gift_count")
    var giftAmount: Int = 0,
    @SerializedName("send_type")
    var sendType: Int = 0,
    @SerializedName("room_id")
    var id: String? = null,
    @SerializedName("room_show_id")
    var roomShowId: String? = null,

    @SerializedName("msg_id")
    var msgOrderId: Long? = 0,

    @SerializedName("combo_seq")
    var comboSeq: String? = null
) : Parcelable {
    /**
     * Builds a new instance with the same field values. Every field holds a String, Int or Long,
     * so the copy shares no mutable state with the original.
     */
    fun copy(): SendInfo {
        return SendInfo(seqId, totalCount, giftAmount, sendType, id, roomShowId, msgOrderId, comboSeq)
    }

    fun log(): String {
        return "sendType=$sendType,giftAmount=$giftAmount,totalCount=$totalCount," +
                "seqId=$seqId,msgOrderId=$msgOrderId,comboSeq=$comboSeq"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(seqId)
        dest.writeInt(totalCount)
        dest.writeInt(giftAmount)
        dest.writeInt(sendType)
        dest.writeString(id)
        dest.writeString(roomShowId)
        // A flag int comes before the value: 0 means null with no long following, and 1 means a
        // long follows. For example, 42L is written as 1 then 42. createFromParcel reads the flag
        // to decide whether to read the long.
        if (msgOrderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            msgOrderId?.let {
                dest.writeLong(it)
            }
        }
        dest.writeString(comboSeq)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendInfo> = SendInfoCreator()
    }

    class SendInfoCreator : Parcelable.Creator<SendInfo> {
        override fun createFromParcel(parcel: Parcel): SendInfo {
            return SendInfo(
                seqId = parcel.readString(),
                totalCount = parcel.readInt(),
                giftAmount = parcel.readInt(),
                sendType = parcel.readInt(),
                id = parcel.readString(),
                roomShowId = parcel.readString(),
                msgOrderId = if (parcel.readInt() == 0) null else parcel.readLong(),
                comboSeq = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SendInfo?> {
            return arrayOfNulls(size)
        }
    }
}
