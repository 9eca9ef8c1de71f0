/*
 * Holds one level's number, icon, experience bounds, current experience and rights, all mutable so
 * Gson can fill them; the begin_exp, end_exp, stay_exp and current_exp keys map to camelCase
 * fields, and rights stays null when absent.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.game.GameLevelRight

@Keep
data class DiscoverGameLevelInfo(

    var level: Int = 0,
    var icon: String = "",

    /**
     * 当前等级经验值的起点(用于计算等级进度)
     */
    @SerializedName("begin_exp")
    var beginExp: Long = 0,

    /**
     * 当前等级经验值的终点(用于计算等级进度)
     */
    @SerializedName("end_exp")
    var endExp: Long = 0,

    /**
     * 保级经验值（最低经验值）
     */
    @SerializedName("stay_exp")
    var stayExp: Long = 0,

    /**
     * 当前经验值
     */
    @SerializedName("current_exp")
    var currentExp: Long = 0,

    var rights: MutableList<GameLevelRight>? = null,

)
