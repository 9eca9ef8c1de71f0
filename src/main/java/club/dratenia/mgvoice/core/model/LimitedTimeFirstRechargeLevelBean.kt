/*
 * Describes one price tier of the offer: its ids, its price, coin amounts kept as strings, two
 * image fields and an optional list of giveaways. The parcel layout is ten scalar fields, then a
 * null flag, then a count and each GiveawayBean written inline. The parent bean embeds this layout
 * inside its own parcel, so the writer and the reader here must use exactly the same sequence of
 * values.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LimitedTimeFirstRechargeLevelBean(
    @SerializedName("app_rel_id")
    var appRelID: String = "",
    var id: Int = 0,
    var platform: Int = 0,
    var price: String = "",
    var coin: String = "",//基础金币
    @SerializedName("total_equal_coin") var totalEqualCoin:String ="",                   //总金币
    @SerializedName("total_reward_coin") var totalRewardCoin:String ="",
    @SerializedName("total_get_coin") var totalGetCoin:String ="",
    @SerializedName("off_pic") var offPic:String ="",
    @SerializedName("title_pic") var titlePic:String ="",
    var giveaway:MutableList<GiveawayBean>?= null          //赠送列表
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // The order of these ten writes must match the ten reads in createFromParcel.
            writeString(appRelID)
            writeInt(id)
            writeInt(platform)
            writeString(price)
            writeString(coin)
            writeString(totalEqualCoin)
            writeString(totalRewardCoin)
            writeString(totalGetCoin)
            writeString(offPic)
            writeString(titlePic)
            // 列表：0 表示 null，否则写 1、长度、再逐个写元素
            val list = giveaway
            if (list == null) {
                writeInt(0)
                // run is inline, so this return leaves writeToParcel itself; nothing is skipped,
                // because the giveaway list is the last field.
                return
            }
            writeInt(1)
            writeInt(list.size)
            for (item in list) {
                // Each giveaway writes itself inline and is read back by GiveawayBean.CREATOR in
                // the same position.
                item.writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<LimitedTimeFirstRechargeLevelBean> {
        override fun createFromParcel(parcel: Parcel): LimitedTimeFirstRechargeLevelBean {
            val appRelID = parcel.readString()
            val id = parcel.readInt()
            val platform = parcel.readInt()
            val price = parcel.readString()
            val coin = parcel.readString()
            val totalEqualCoin = parcel.readString()
            val totalRewardCoin = parcel.readString()
            val totalGetCoin = parcel.readString()
            val offPic = parcel.readString()
            val titlePic = parcel.readString()
            val giveawayList: ArrayList<GiveawayBean>?
            if (parcel.readInt() == 0) {
                giveawayList = null
            } else {
                val size = parcel.readInt()
                giveawayList = ArrayList(size)
                for (i in 0 until size) {
                    giveawayList.add(GiveawayBean.CREATOR.createFromParcel(parcel))
                }
            }
            // The arguments are positional and most of them are Strings, so swapping two of them,
            // such as price and coin, would still compile but would fill the wrong fields.
            return LimitedTimeFirstRechargeLevelBean(appRelID!!, id, platform, price!!, coin!!, totalEqualCoin!!, totalRewardCoin!!, totalGetCoin!!, offPic!!, titlePic!!, giveawayList)
        }

        override fun newArray(size: Int): Array<LimitedTimeFirstRechargeLevelBean?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LimitedTimeFirstRechargeLevelBean> = Creator()
    }
}
