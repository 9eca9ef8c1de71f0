/*
 * Carries one free gift claim record, filled from JSON keys like gift_id and created_at, and moves
 * between Android components as a Parcelable or Serializable. writeToParcel emits the five fields
 * in declaration order, and CREATOR reads them back in that same order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 免费礼物领取记录项
 */
@Keep
data class FreeGiftClaimRecordItem(
    /** 礼物ID */
    @SerializedName("gift_id")
    var giftId: String = "",
    /** 礼物图标 */
    var icon: String = "",
    /** 获取数量 */
    var count: Long = 0L,
    /** 过期描述 */
    @SerializedName("expired_desc")
    var expiredDesc: String = "",
    /** 获取时间戳 */
    @SerializedName("created_at")
    var createdAt: Long = 0L
) : Parcelable, Serializable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(giftId)
        parcel.writeString(icon)
        parcel.writeLong(count)
        parcel.writeString(expiredDesc)
        parcel.writeLong(createdAt)
    }

    companion object CREATOR : Parcelable.Creator<FreeGiftClaimRecordItem> {
        /**
         * Reads string, string, long, string, long to match writeToParcel; the !! assertions hold
         * because every string field written there is non-null.
         */
        override fun createFromParcel(parcel: Parcel): FreeGiftClaimRecordItem =
            FreeGiftClaimRecordItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<FreeGiftClaimRecordItem?> = arrayOfNulls(size)
    }
}
