/*
 * Models the day's free-gift state: refill interval, daily cap, gifts sent, unsent gifts in the
 * bag, and a local countdown in seconds. Its derived checks all start from hasSendLimit, so once
 * sendCount reaches maxCount it reports neither a bag gift nor a need for the refill timer. When
 * countdown is zero or below, the interval getters fall back on AppConstants.timeoutMillis. The
 * object is written to and read from a Parcel, where the write order and the Creator's read order
 * must stay aligned.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.common.fragment.AppConstants

/**
 * 免费礼物
 */
@Keep
class FreeGift(
        /**
         * free_gift_interval(当日免费礼物获取间隔时间)
         */
        @SerializedName("count_down")
        var countdown: Long = 0,
        /**
         * free_gift_max_count(当日免费礼物获取上限,个)
         */
        @JvmField
        @SerializedName("free_gift_max_count")
        var maxCount: Int = 0,
        /**
         * free_gift_send_out(当日已经送出的免费礼物数量)
         */
        @JvmField
        @SerializedName("free_gift_send_out")
        var sendCount: Int = 0,
        /**
         * free_gift_own(当日当前背包拥有的未送出的免费礼物数量)
         */
        @JvmField
        @SerializedName("free_gift_own")
        var ownCount: Int = 0,
        /**
         * 免费礼物id
         */
        @JvmField
        @SerializedName("free_gift_id")
        var giftId: Long = 0,
        /**
         * 剩余倒计时
         */
        var currentLeft: Long = -1
) : Parcelable {

    /**
     * With SOURCE retention these 0, 1 and 2 constants exist only in source. No code in this class
     * reads them, and currentLeft holds seconds, not one of these codes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Status {
        companion object {
            /**
             * 免费礼物倒计时-上限
             */
            const val limit = 0

            /**
             * 免费礼物倒计时-倒计时中
             */
            const val countDown = 1

            /**
             * 免费礼物倒计时-彻底完成
             */
            const val completed = 2
        }
    }

    /**
     * @param currentLeft 单位：秒
     *
     */
    constructor (freeGift: FreeGift,
                 currentLeft: Long) : this() {
        // Starts from the all-default primary constructor, copies every server field from
        // freeGift, then swaps in the new currentLeft, leaving the source object untouched.
        countdown = freeGift.countdown
        maxCount = freeGift.maxCount
        sendCount = freeGift.sendCount
        ownCount = freeGift.ownCount
        giftId = freeGift.giftId
        this.currentLeft = currentLeft
    }

    /**
     * 免费礼物倒计时-倒计时中的剩余倒计时，单位毫秒
     */
    val currentLeftMillis: Long
        get() = currentLeft * 1000

    /**
     * 下一次倒计时的间隔(单位：秒)
     * 方式：服务器返回数据，没返回数据则使用默认记录
     */
    val giftCountDownInterval: Long
        get() = if (countdown <= 0) AppConstants.timeoutMillis / 1000 else countdown

    /**
     * 下一次倒计时的间隔(单位：毫秒)
     * 方式：服务器返回数据，没返回数据则使用默认记录
     */
    val giftCountDownIntervalMillis: Long
        get() = if (countdown <= 0) AppConstants.timeoutMillis else countdown * 1000

    /**
     * @return 当前有送出次数，且背包没有剩余免费礼物，那么需要开启定时器获取免费礼物
     */
    val isNeedTimerGetFreeGift: Boolean
        get() {
            // The cap check comes first. With maxCount 3, sendCount 3 and ownCount 0, the result
            // is false even though the bag is empty. With the defaults, 0 >= 0 also counts as the
            // cap.
            if (hasSendLimit()) {
                return false
            }
            return ownCount == 0
        }

    /**
     * 背包是否存在已有免费礼物
     */
    fun hasFreeGift(): Boolean {
        // Uses the same order as isNeedTimerGetFreeGift: ownCount 2 with the cap reached still
        // gives false, so the two checks are never both true.
        if (hasSendLimit()) {
            return false
        }
        return ownCount > 0
    }

    /**
     * 当前日期，免费礼物获取上限是否已达峰值
     */
    fun hasSendLimit() = sendCount >= maxCount

    /**
     * 当前免费礼物倒计时是否是结束状态
     */
    fun isCompleted() = currentLeft == 0L

    /**
     * 数据是否是合法的
     */
    fun isLegal() = countdown > 0 && maxCount > 0 && giftId > 0

    override fun toString(): String {
        val sb = StringBuilder()
        // Picks the message with the same priority as the checks above: cap first, then an empty
        // bag, then gifts present.
        val tips = if (hasSendLimit()) "当日已达免费礼物送礼次数上限" else if (ownCount == 0) "背包无免费礼物，需要开启定时器获取免费礼物" else "背包存在已有免费礼物，不需要定时器"
        // Prints giftCountDownInterval, so a missing server countdown shows the fallback seconds
        // rather than the raw value.
        sb.append("free_gift_interval(当日免费礼物获取间隔时间)=")
                .append(giftCountDownInterval)
                .append("秒")
                .append("\n").append("free_gift_max_count(当日免费礼物获取上限)=").append(maxCount)
                .append("\n").append("free_gift_send_out(当日已经送出的免费礼物数量)=").append(sendCount)
                .append("\n").append("free_gift_own(当日当前背包拥有的未送出的免费礼物数量)=").append(ownCount)
                .append("\n").append("giftId=").append(giftId)
                .append("\n").append("currentLeft(剩余倒计时)=").append(currentLeft).append("秒")
                .append("\n").append(tips)
        return sb.toString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written positionally in constructor order and createFromParcel reads them back in
     * that order, so any change here must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(countdown)
        dest.writeInt(maxCount)
        dest.writeInt(sendCount)
        dest.writeInt(ownCount)
        dest.writeLong(giftId)
        dest.writeLong(currentLeft)
    }

    class Creator : Parcelable.Creator<FreeGift> {
        override fun createFromParcel(parcel: Parcel): FreeGift {
            // Passes the values positionally to the primary constructor. The Long, Int, Int, Int,
            // Long, Long sequence matches writeToParcel exactly.
            return FreeGift(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<FreeGift?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeGift> = Creator()
    }
}
