/*
 * One entry in the ranking list, pairing a user's profile with level, bind-day count, level icon
 * and nested rank details.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * Snake-case JSON keys map through SerializedName, while id and level already match their keys.
 */
data class CpSuperRankUser (

    val id: Int? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    val level: Int? = null,

    @SerializedName("bind_days")
    val bindDays: Int? = null,

    @SerializedName("level_icon")
    val levelIcon: String? = null,

    @SerializedName("user_info")
    val userInfo: User? = null,

    @SerializedName("supper_rank_info")
    val supperRankInfo: CpRankInfo? = null
)
