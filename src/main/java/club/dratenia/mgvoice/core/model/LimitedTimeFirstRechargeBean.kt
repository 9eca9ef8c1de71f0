/*
 * Holds the settings for a limited-time first-recharge offer: a list of price tiers, a countdown
 * in milliseconds, popup interval controls, a rule URL and the rule text. Gson fills it from JSON
 * through the @SerializedName keys, and `rule` has no key, so it is matched by its field name.
 * Parcelable lets the bean travel between Android components: writeToParcel writes the fields in a
 * fixed order, and Creator reads them back in that same order. Each tier is written inline by its
 * own writeToParcel and read back by LimitedTimeFirstRechargeLevelBean.CREATOR.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LimitedTimeFirstRechargeBean(
    @SerializedName("first_recharge_config")
    var rechargeBean: MutableList<LimitedTimeFirstRechargeLevelBean>? = null,                  //档位配置
    @SerializedName("recharge_countdown_ms")
    var rechargeCountdownMs: Long = 0,                          //有效时间，毫秒
    @SerializedName("first_recharge_pop_hours_interval")
    var firstRechargePopHoursInterval: Int = 0,                 //弹出间隔，小时
    @SerializedName("first_recharge_pop_seconds_ctrl")
    var firstRechargePopSecondsCtrl: Int = 0,                   //弹出间隔，秒
    @SerializedName("first_recharge_rule_url")
    var firstRechargeRuleUrl: String = "",                      //获取规则接口地址
    var rule: String = ""                                        //规则内容
):Parcelable{
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // 列表：0 表示 null，否则写 1、长度、再逐个写元素
            val list = rechargeBean
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                for (item in list) {
                    // Each tier writes its own fields straight into this same parcel, so the
                    // reader must call the tier creator exactly `size` times at this point.
                    item.writeToParcel(this, flags)
                }
            }
            // These writes must stay in the same order as the reads in createFromParcel, or every
            // later field is read from the wrong bytes.
            writeLong(rechargeCountdownMs)
            writeInt(firstRechargePopHoursInterval)
            writeInt(firstRechargePopSecondsCtrl)
            writeString(firstRechargeRuleUrl)
            writeString(rule)
        }
    }

    class Creator : Parcelable.Creator<LimitedTimeFirstRechargeBean> {
        override fun createFromParcel(parcel: Parcel): LimitedTimeFirstRechargeBean {
            // A flag of 0 gives back null, and a flag of 1 with a size of 0 gives back an empty
            // list, so null and empty stay distinct after the round trip.
            val rechargeBeanList: ArrayList<LimitedTimeFirstRechargeLevelBean>?
            if (parcel.readInt() == 0) {
                rechargeBeanList = null
            } else {
                val size = parcel.readInt()
                rechargeBeanList = ArrayList(size)
                for (i in 0 until size) {
                    rechargeBeanList.add(LimitedTimeFirstRechargeLevelBean.CREATOR.createFromParcel(parcel))
                }
            }
            val rechargeCountdownMs = parcel.readLong()
            val firstRechargePopHoursInterval = parcel.readInt()
            val firstRechargePopSecondsCtrl = parcel.readInt()
            val firstRechargeRuleUrl = parcel.readString()
            val rule = parcel.readString()
            // The strings were written from non-null properties, so the asserts match what
            // writeToParcel produced.
            return LimitedTimeFirstRechargeBean(rechargeBeanList, rechargeCountdownMs, firstRechargePopHoursInterval, firstRechargePopSecondsCtrl, firstRechargeRuleUrl!!, rule!!)
        }

        override fun newArray(size: Int): Array<LimitedTimeFirstRechargeBean?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitedTimeFirstRechargeBean> = Creator()
    }
}
