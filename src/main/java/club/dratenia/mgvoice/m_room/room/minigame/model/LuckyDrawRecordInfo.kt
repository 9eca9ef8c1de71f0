package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcelable

import androidx.annotation.Keep

import at.b_2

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
    @b_2("id")
    var id: String? = null,

    /**
     * 礼物id
     */
    @b_2("treasure_id")
    var treasureId: String? = null,

    /**
     * 抽取的个数
     */
    @b_2("count")
    var count: Int? = 0,

    /**
     * 价格
     */
    @b_2("price")
    var price: String? = null,

    /**
     * 礼物名
     */
    @b_2("name")
    var name: String? = null,

    /**
     * 礼物图片
     */
    @b_2("image")
    var image: String? = null,

    /**
     * 幸运抽奖记录类型
     */
    @b_2("type_str")
    var typeStr: String? = null

) : Parcelable
