package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * description : LuckyDrawRecordInfo 幸运抽奖记录信息
 */
@Keep
@Parcelize
class LuckyDrawRecordInfo(

    /**
     * 幸运抽奖记录id
     */
    @SerializedName("id")
    var id: String? = null,

    /**
     * 礼物id
     */
    @SerializedName("treasure_id")
    var treasureId: String? = null,

    /**
     * 抽取的个数
     */
    @SerializedName("count")
    var count: Int? = 0,

    /**
     * 价格
     */
    @SerializedName("price")
    var price: String? = null,

    /**
     * 礼物名
     */
    @SerializedName("name")
    var name: String? = null,

    /**
     * 礼物图片
     */
    @SerializedName("image")
    var image: String? = null,

    /**
     * 幸运抽奖记录类型
     */
    @SerializedName("type_str")
    var typeStr: String? = null

) : Parcelable
