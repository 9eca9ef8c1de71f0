/*
 * Gson-mapped prize in the draw pool. isChecked is declared outside the constructor, so data-class
 * equals, hashCode and copy ignore it, and the adapter uses it to enable rows.
 */
package club.dratenia.mgvoice.m_room.room.minigame.luckydraw.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * description : LuckyDrawContentItem 奖池中的奖品项
 */
@Keep
data class LuckyDrawContentItem(
    val id: Long = 0L,
    val treasure_id: Long = 0L,
    val name: String = "",
    val price: Double = 0.0,
    @SerializedName("treasure_image")
    val treasure_image: String = "",
    @SerializedName("image")
    val image: String = "",
    val treasure_type: Int = 0
) {

    var isChecked = false

    fun isSpecial(): Boolean {
        //等级3及以上为特殊物品
        return treasure_type >= 3
    }

}
