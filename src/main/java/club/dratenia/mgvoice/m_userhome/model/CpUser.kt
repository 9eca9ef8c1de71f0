/*
 * Gson model for a paired user: level, score, bind days, keepsake icon and id, settlement
 * countdown, coin cost and profile.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * Only status is declared var, so it alone can be reassigned after Gson fills the object; the
 * other fields stay read-only.
 */
data class CpUser(

    val id: Int? = null,

    val level: Int? = null,

    val score: Long? = null,

    @SerializedName("bind_days")
    val bindDays: Int? = null,

    @SerializedName("keepsake_icon")
    val keepsakeIcon: String? = null,

    @SerializedName("keepsake_id")
    val keepsakeId: String? = null,

    @SerializedName("level_settlement_countdown")
    val levelSettlementCountdown: Long? = null,

    @SerializedName("cost_coin")
    val costCoin: Int? = null,

    @SerializedName("user_info")
    val userInfo: User? = null,

    var status: Int? = null
)
