/*
 * Gold wheel page data read from snake_case JSON keys: account, maximum luck points, rule texts,
 * red dot, tasks and recharge products.
 */
package club.dratenia.mgvoice.m_room.model.gold_wheel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are nullable; tasks, SKU list and picture stay replaceable.
 */
data class GoldWheelInfo(
    @SerializedName("user_account") val userAccount: UserAccount?,
    @SerializedName("max_luck_point") val maxLuckPoint: Int?,
    @SerializedName("rule_desc") val ruleDesc: String?,
    @SerializedName("luck_rule_desc") val luckRuleDesc :String ?,
    @SerializedName("draw_time_toast") val drawTimeToast :String ?,
    @SerializedName("red_dot") val redDot :Int ?,
    var tasks: List<GoldWheelTask>?,
    @SerializedName("recharge_sku_list") var rechargeSkuList : List<GoldWheelIap> ?,
    @SerializedName("update_desc_pic") var updateDescPic : String ?
): Serializable
