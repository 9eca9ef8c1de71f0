/*
 * Describes one lucky-gift animation and orders beans by priority. toUid is left out of equals and
 * hashCode. time defaults to elapsed-realtime nanos at creation, so separately built beans rarely
 * compare equal or tie in ordering.
 */
package club.dratenia.mgvoice.m_room.gift.lucky

import android.os.SystemClock
import app.anim.AnimDownloadCache
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import org.parceler.Parcel

@Parcel
data class LuckyGiftAnimBean(val toUid: String, val giftId: Long, val luckyGift: GiftMessageBean.LuckyGift, val type: String = "svga", val time: Long = SystemClock.elapsedRealtimeNanos()) : Comparable<LuckyGiftAnimBean> {

    fun getAnimUrl(): String {
        return luckyGift.returnCoinAnimUrl
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as LuckyGiftAnimBean

        if (giftId != other.giftId) return false
        if (luckyGift != other.luckyGift) return false
        if (type != other.type) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = giftId.hashCode()
        result = 31 * result + luckyGift.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    /**
     * The label depends on whether type is "svga". Each call also looks up the cache path.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("[").append(if (type=="svga") "${luckyGift.multiple}倍返金币动画" else "金币雨动画").append(", toUid=").append(toUid).append("，giftId=").append(giftId).append(", coin=").append(luckyGift.coin).append(", url=").append(getAnimUrl()).append(", cachePath=").append(AnimDownloadCache.getCachedPath(getAnimUrl(), false)).append("]")
        return sb.toString()
    }

    /**
     * 根据动画的优先级，返回值大于0 小于等于0
     */
    override fun compareTo(other: LuckyGiftAnimBean): Int {
        // Higher multiple sorts first: this multiple 5 against other 2 gives 2 - 5 = -3. On equal
        // multiples the later time sorts first: times 200 against 100 give 100.compareTo(200) =
        // -1.
        var result = other.luckyGift.multiple - luckyGift.multiple
        if (result == 0) result = other.time.compareTo(time)
        return result
    }

    companion object
}
