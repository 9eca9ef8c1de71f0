/*
 * Gson model of the CP rules block: rights, keepsakes and level rules as lists, the rule texts and
 * remaining invites, all nullable so missing keys stay null.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

data class BasicInfo(
		@SerializedName("desc_rights")
		val descRights: List<DescRight?>? = null,
		val keepsakes: List<Keepsakes?>? = null,
		@SerializedName("level_rules")
		val levelRules: List<LevelRule?>? = null,
		@SerializedName("level_rule_desc")//CP等级规则
		val levelRuleDesc: String? = null,
		@SerializedName("rule_desc")//cP积分规则说明
		val ruleDesc: String? = null,
		@SerializedName("invite_rule_desc")//CP邀请规则说明
		val inviteRuleDesc: String? = null,
		@SerializedName("remaining_invites")//剩余CP邀请数量
		val remainingInvites: Int? = null
)
