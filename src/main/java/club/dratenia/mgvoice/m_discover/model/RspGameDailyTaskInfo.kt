/*
 * Holds the daily game task response: status, level and its icon, the rules text, a countdown, the
 * user, score figures and a reward list. SerializedName maps snake_case JSON keys onto camelCase
 * properties. The scores arrive as strings, so any arithmetic needs parsing first.
 */
package club.dratenia.mgvoice.m_discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming the fields that Gson reads by reflection. Parcelize generates
 * the Parcelable code so the object can travel in a Bundle.
 */
@Keep
@Parcelize
data class RspGameDailyTaskInfo(
    val status: Int = 0,
    /**
     * 经验等级
     */
    val level: Int = 0,
    @SerializedName("level_icon") val levelIcon: String = "",
    /**
     * 每日可获得经验规则
     */
    val rules: String = "",
    val countdown: Int = 0,
    @SerializedName("user_info") val user: User? = null,
    /**
     * 当前经验
     */
    @SerializedName("current_score") val currentScore: String = "",
    /**
     * 升级还需经验
     */
    @SerializedName("diff_score") val diffScore: String = "",
    /**
     * 目标经验
     */
    @SerializedName("target_score") val targetScore: String = "",
    @SerializedName("reward_list") val rewardList: List<GamePageDailyTaskRewardInfo>? = null

) : Parcelable
