/*
 * Describes one queued lucky gift animation and orders such entries so the highest multiple comes
 * first. Equality and hash use giftId, luckyGift, type and createdNanos, leaving out toUid,
 * extraGift and bonusGift. Because createdNanos defaults to the elapsed-realtime clock at
 * construction, beans built at different moments differ even with the same gift. Parcelling writes
 * and reads the fields in one fixed order.
 */
package app.lucky

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import app.anim.AnimDownloadCache
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean

/**
 * Declare anim info model
 */
class LuckyGiftAnimBean(
    val toUid: String,
    val giftId: Long,
    val luckyGift: GiftMessageBean.LuckyGift,
    val extraGift: GiftMessageBean.LuckyGift? = null,
    val bonusGift: GiftMessageBean.LuckyGift? = null,
    val type: String = "svga",
    val createdNanos: Long = SystemClock.elapsedRealtimeNanos()
) : Comparable<LuckyGiftAnimBean>, Parcelable {

    /**
     * Each comparison is reversed to get descending order: with multiples 5 and 2, the 5 comes
     * first. takeIf turns a zero result into null, so the elvis falls back to time and the larger
     * createdNanos, the later bean, comes first.
     */
    override fun compareTo(other: LuckyGiftAnimBean): Int {
        //按倍数降序排列，相同时间续降序排列
        return other.luckyGift.multiple.compareTo(luckyGift.multiple)
            .takeIf { it != 0 } ?: other.createdNanos.compareTo(createdNanos)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LuckyGiftAnimBean
        if (giftId != other.giftId) return false
        if (luckyGift != other.luckyGift) return false
        if (type != other.type) return false
        return createdNanos == other.createdNanos
    }

    /**
     * Uses the same four fields that equals compares, so equal beans produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + luckyGift.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + createdNanos.hashCode()
        return result
    }

    override fun toString(): String {
        // Any type other than svga gets the second label, and only the svga label includes the
        // multiple.
        val typeName =
            if (type == "svga") "${luckyGift.multiple}倍返金币动画" else "金币雨动画"
        val coin = luckyGift.coin
        val url: String = luckyGift.returnCoinAnimUrl
        // The cache path is looked up only for the log text, so every toString call also queries
        // the download cache.
        val cacheFile = AnimDownloadCache.getCachedPath(luckyGift.returnCoinAnimUrl, false)
        return "[$typeName, toUid=$toUid，giftId=$giftId, coin=$coin, url=$url, cachePath=$cacheFile]"
    }

    /**
     * The write order must match the constructor argument order used in createFromParcel. The
     * three LuckyGift values go through writeValue, which also accepts the nullable extras.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toUid)
        dest.writeLong(giftId)
        dest.writeValue(luckyGift)
        dest.writeValue(extraGift)
        dest.writeValue(bonusGift)
        dest.writeString(type)
        dest.writeLong(createdNanos)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LuckyGiftAnimBean> {
        override fun createFromParcel(parcel: Parcel): LuckyGiftAnimBean {
            // Both readString results are asserted non-null, so a parcel without toUid or type
            // throws here.
            return LuckyGiftAnimBean(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readValue(LuckyGiftAnimBean::class.java.classLoader) as GiftMessageBean.LuckyGift,
                parcel.readValue(LuckyGiftAnimBean::class.java.classLoader) as GiftMessageBean.LuckyGift?,
                parcel.readValue(LuckyGiftAnimBean::class.java.classLoader) as GiftMessageBean.LuckyGift?,
                parcel.readString()!!,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LuckyGiftAnimBean?> {
            return arrayOfNulls(size)
        }
    }
}
