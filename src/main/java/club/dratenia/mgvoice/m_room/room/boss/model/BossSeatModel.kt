/*
 * Holds the room's boss seat state as parsed from JSON and passed between components as a
 * Parcelable, and derives the seat button text, the hint and the remaining time from it. The
 * current user's id from UserCenterManager is compared with the seated user's id to tell "me",
 * "someone else" and "empty" apart. updateBossSeat and updateMyInfo merge a partial server model
 * into this instance and then recompute seatStatus with the same thresholds that isMyCoinCanLoot
 * and myCostCoinDx use. Writing to and reading from a Parcel must follow the same field order.
 */
package club.dratenia.mgvoice.m_room.room.boss.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import app.chat.view.formatTimestamp
import app.common.context.MillisDateFormatter
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.image.StringFormatter
import app.util3.ServerClock

/**
 * 老板位位置信息
 */
@Keep
data class BossSeatModel(
    /**
     * 老板位位置信息
     */
    @SerializedName("boss_seat_info")
    var bossSeatInfo: BossSeatInfo?,
    /**
     * 可上老板位最小消费值
     */
    @SerializedName("min_coin")
    var minCoin: Double,
    /**
     * 每日结束时间
     */
    @SerializedName("daily_end_time")
    var dailyEndTime: String,
    /**
     * 本期结束时间
     */
    @SerializedName("util_to")
    var endTs: Long,
    /**
     * 我的消费值
     */
    @SerializedName("my_info")
    var myInfo: BossSeatInfo?,
    @SerializedName("seat_status")
    var seatStatus: Int
) : Parcelable {

    // 我的消费值是否足够上老板位
    val isMyCoinCanLoot: Boolean
        get() {
            // The user already in the seat is never offered a take or loot, whatever their coin
            // value.
            if (UserCenterManager.getId() == bossSeatInfo?.user?.id) {
                return false
            }
            val myCostCoin = myInfo?.costCoin ?: 0.0
            val bossSeatCostCoin = bossSeatInfo?.costCoin ?: 0.0
            // An empty seat accepts a value equal to minCoin, but an occupied seat needs strictly
            // more than the occupant's value. For example, with an occupant at 50, a value of 50
            // gives false and 51 gives true.
            return if (isBossSeatEmpty()) {
                val myCostCoinDx = myCostCoin - minCoin
                myCostCoinDx >= 0
            } else {

                val myCostCoinDx = myCostCoin - bossSeatCostCoin
                myCostCoinDx > 0
            }
        }

    // 还差多少消费值才能上老板位
    private val myCostCoinDx: Double
        /**
         * Returns the shortfall shown in the hint. For an empty seat with minCoin 100 and my value
         * 60, it returns 40.
         */
        private get() {
            val myCostCoin = myInfo?.costCoin ?: 0.0
            val bossSeatCostCoin = bossSeatInfo?.costCoin ?: 0.0
            return if (isBossSeatEmpty()) {
                val dx = myCostCoin - minCoin
                if (dx < 0) Math.abs(dx) else 0.0
            } else {

                val costCoinDx = myCostCoin - bossSeatCostCoin
                // One is added because a tie does not win an occupied seat. With an occupant at
                // 50, my value of 50 gives 1, 40 gives 11 and 60 gives 0.
                return if (costCoinDx <= 0) Math.abs(costCoinDx) + 1 else 0.0
            }
        }

    val bossSeatBtnText: String
        get() = if (isMyCoinCanLoot) {
            // The !! throws if ResourceHelper returns null for the string.
            ResourceHelper.getString2(R.string.room_boss_seat_take)!!
        } else {
            ResourceHelper.getString2(R.string.room_boss_seat_loot_seat)!!
        }

    val leftTimemillis: Long
        get() {
            val currentServerTs = ServerClock.instance.elapsedMillis
            // endTs is scaled by 1000 before the subtraction, so it is treated as seconds against
            // the clock's milliseconds. A result at or below zero is clamped to 0.
            val leftTime = endTs * 1000 - currentServerTs
            return if (0 < leftTime) leftTime else 0
        }

    val bossSeatTakeHint: String
        get() {
            val myCostCoinDx = myCostCoinDx
            // Both the unusable and the sittable statuses show the shortfall text. Only the
            // snatchable status uses the can_loot text, while STATUS_BEEN_SIT and unknown values
            // give an empty string.
            return when (seatStatus) {
                STATUS_UNABLE_TO_USE -> {
                    if (isBossSeatEmpty()) {
                        StringFormatter.format(
                            R.string.room_boss_seat_loot_coin,
                            myCostCoinDx.formatFloorTwoDecimals()
                        )!!
                    } else {
                        StringFormatter.format(
                            R.string.room_boss_seat_loot_coin,
                            myCostCoinDx.formatFloorTwoDecimals()
                        )!!
                    }
                }
                STATUS_ABLE_SIT -> StringFormatter.format(
                    R.string.room_boss_seat_loot_coin,
                    myCostCoinDx.formatFloorTwoDecimals()
                )!!
                STATUS_ABLE_TO_SNATCH_SIT -> StringFormatter.format(
                    R.string.room_boss_seat_can_loot,
                    myCostCoinDx.formatFloorTwoDecimals()
                )!!
                else -> ""
            }
        }

    val guidelineBegin: Int
        get() = if (isBossSeatEmpty()) {
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_70)
        } else {
            ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_98)
        }

    fun isSitted(): Boolean {
        return seatStatus == STATUS_BEEN_SIT
    }

    fun isCanLoot(): Boolean {
        return seatStatus == STATUS_ABLE_TO_SNATCH_SIT
    }

    fun isCanNotSit(): Boolean {
        return seatStatus == STATUS_UNABLE_TO_USE
    }

    fun isCanSit(): Boolean {
        return seatStatus == STATUS_ABLE_SIT
    }

    fun isBossSeatEmpty(): Boolean {
        val id = bossSeatInfo?.user?.id
        // A blank id counts as empty, the same as a missing seat info or user.
        return null == id || id.isBlank()
    }

    fun isMeOnBossSeat(): Boolean {
        val id = bossSeatInfo?.user?.id
        return id == UserCenterManager.getId()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BossSeatModel) return false
        if (bossSeatInfo != other.bossSeatInfo) return false
        // Uses compareTo instead of ==, so NaN values compare equal and 0.0 differs from -0.0,
        // matching Double.hashCode in hashCode.
        if (minCoin.compareTo(other.minCoin) != 0) return false
        if (dailyEndTime != other.dailyEndTime) return false
        if (endTs != other.endTs) return false
        if (myInfo != other.myInfo) return false
        if (seatStatus != other.seatStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Built from the same six fields as equals. All of them are var, so the hash changes after
        // updateBossSeat or updateMyInfo.
        var result = bossSeatInfo?.hashCode() ?: 0
        result = 31 * result + minCoin.hashCode()
        result = 31 * result + dailyEndTime.hashCode()
        result = 31 * result + endTs.hashCode()
        result = 31 * result + (myInfo?.hashCode() ?: 0)
        result = 31 * result + seatStatus
        return result
    }

    override fun toString(): String {
        val seatStatusWord = when (seatStatus) {
            STATUS_UNABLE_TO_USE -> "不可坐($seatStatus)"
            STATUS_ABLE_SIT -> "可坐($seatStatus)"
            STATUS_ABLE_TO_SNATCH_SIT -> "可抢夺($seatStatus)"
            STATUS_BEEN_SIT -> "在坐($seatStatus)"

            else -> "未知($seatStatus)"
        }
        // The date and leftTime parts convert endTs to milliseconds and leftTimemillis back to
        // seconds before formatting.
        val bossSeatInfoWord: String = if (isBossSeatEmpty()) {
            "bossSeatInfo(null老板位无人)"
        } else {
            val userInfo = bossSeatInfo?.user
            "bossSeatInfo(uid=${userInfo?.showId},name=${userInfo?.name},costCoin=${bossSeatInfo?.costCoin})"
        }
        return "[$seatStatusWord]" +
                "myInfo(costCoin=${myInfo?.costCoin}), " +
                "$bossSeatInfoWord, " +
                "minCostCoin=${minCoin}，dailyEndTime=${dailyEndTime}，endTs=${endTs}(${
                    MillisDateFormatter.format(endTs.toLong().times(1000), "yyyy-MM-dd HH:mm:ss")
                })，leftTime=${leftTimemillis.toLong().div(1000).formatTimestamp()}"
    }

    /**
     * Takes the seat fields from copyModel but keeps this instance's myInfo. A null copyModel
     * leaves the fields unchanged, yet seatStatus is still recomputed. It mutates and returns this
     * same instance.
     */
    fun updateBossSeat(copyModel: BossSeatModel?): BossSeatModel {
        copyModel?.apply {
            this@BossSeatModel.bossSeatInfo = this.bossSeatInfo
            this@BossSeatModel.minCoin = this.minCoin
            this@BossSeatModel.dailyEndTime = this.dailyEndTime
            this@BossSeatModel.endTs = this.endTs
        }
        updateStatus(this)
        return this
    }

    fun updateMyInfo(copyModel: BossSeatModel?): BossSeatModel {
        // A null copyModel sets myInfo to null, which then counts as a value of 0.0 in
        // updateStatus.
        myInfo = copyModel?.myInfo
        updateStatus(this)
        return this
    }

    /**
     * Recomputes the status locally from the coin values, so it can override a seatStatus received
     * from the server. For example, with an occupant at 50 and my value at 51, the status becomes
     * STATUS_ABLE_TO_SNATCH_SIT, and with my value at 50 it becomes STATUS_UNABLE_TO_USE.
     */
    private fun updateStatus(copyModel: BossSeatModel) {
        val myCostCoin = copyModel.myInfo?.costCoin ?: 0.0
        val bossSeatCostCoin = copyModel.bossSeatInfo?.costCoin ?: 0.0
        copyModel.seatStatus = if (!copyModel.isBossSeatEmpty()) {
            if (isMeOnBossSeat()) {
                STATUS_BEEN_SIT
            } else {
                if (myCostCoin > bossSeatCostCoin) {
                    STATUS_ABLE_TO_SNATCH_SIT
                } else {
                    STATUS_UNABLE_TO_USE
                }
            }
        } else {
            // An empty seat is sittable when my value reaches minCoin. Equality is enough here,
            // unlike the snatch case.
            if (myCostCoin >= copyModel.minCoin) {
                STATUS_ABLE_SIT
            } else {
                STATUS_UNABLE_TO_USE
            }
        }
    }

    @Keep
    data class BossSeatInfo(
        /**
         * 用户信息
         */
        val user: User?,
        /**
         * 消费值
         */
        @SerializedName("cost_coin")
        val costCoin: Double
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BossSeatInfo> = BossSeatInfoCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The user is written before costCoin, and BossSeatInfoCreator reads them back in that
            // order.
            dest.writeParcelable(user, flags)
            dest.writeDouble(costCoin)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker comes before each nullable nested info so the creator knows whether to
        // read it. The field order here must match BossSeatModelCreator.createFromParcel exactly.
        if (bossSeatInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested info is written inline with writeToParcel, without a class name, so the
            // creator reads it back with BossSeatInfo.CREATOR directly.
            bossSeatInfo!!.writeToParcel(dest, flags)
        }
        dest.writeDouble(minCoin)
        dest.writeString(dailyEndTime)
        dest.writeLong(endTs)
        if (myInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            myInfo!!.writeToParcel(dest, flags)
        }
        dest.writeInt(seatStatus)
    }

    companion object {
        /**
         * The status values 1 to 4 are compared with seatStatus in the is* checks, updateStatus,
         * bossSeatTakeHint and toString.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BossSeatModel> = BossSeatModelCreator()
        /**
         * 不可以坐
         */
        const val STATUS_UNABLE_TO_USE = 1
        /**
         * 已坐位置（老板）
         */
        const val STATUS_BEEN_SIT = 4
        /**
         * 可坐老板位
         */
        const val STATUS_ABLE_SIT = 2
        /**
         * 可抢夺
         */
        const val STATUS_ABLE_TO_SNATCH_SIT = 3
    }
}
/**
 * Rebuilds a BossSeatModel by reading the values in the exact order that
 * BossSeatModel.writeToParcel wrote them.
 */
private class BossSeatModelCreator : Parcelable.Creator<BossSeatModel> {
    override fun createFromParcel(parcel: Parcel): BossSeatModel {
        var tmpBossSeatInfo: BossSeatModel.BossSeatInfo? = null
        if (parcel.readInt() != 0) {
            tmpBossSeatInfo = BossSeatModel.BossSeatInfo.CREATOR.createFromParcel(parcel)
        }
        val tmpMinCoin = parcel.readDouble()
        // The !! relies on writeToParcel always writing the non-null dailyEndTime.
        val tmpDailyEndTime = parcel.readString()!!
        val tmpEndTs = parcel.readLong()
        var tmpMyInfo: BossSeatModel.BossSeatInfo? = null
        if (parcel.readInt() != 0) {
            tmpMyInfo = BossSeatModel.BossSeatInfo.CREATOR.createFromParcel(parcel)
        }
        // The status is taken as parceled and is not recomputed here.
        val tmpSeatStatus = parcel.readInt()
        return BossSeatModel(
            bossSeatInfo = tmpBossSeatInfo,
            minCoin = tmpMinCoin,
            dailyEndTime = tmpDailyEndTime,
            endTs = tmpEndTs,
            myInfo = tmpMyInfo,
            seatStatus = tmpSeatStatus
        )
    }

    override fun newArray(size: Int): Array<BossSeatModel?> {
        return arrayOfNulls(size)
    }
}

/**
 * Rebuilds BossSeatInfo in the order its writeToParcel uses: the user first, then the double.
 */
private class BossSeatInfoCreator : Parcelable.Creator<BossSeatModel.BossSeatInfo> {
    override fun createFromParcel(parcel: Parcel): BossSeatModel.BossSeatInfo {
        return BossSeatModel.BossSeatInfo(
            parcel.readParcelable(
                BossSeatModel.BossSeatInfo::class.java.classLoader
            ),
            parcel.readDouble()
        )
    }

    override fun newArray(size: Int): Array<BossSeatModel.BossSeatInfo?> {
        return arrayOfNulls(size)
    }
}
