/*
 * Fetches family income over HTTP and writes it into the activity's view binding. This is a
 * suspend function, so it must run inside a coroutine. When the call yields no model or no
 * familyIncome, the views are left unchanged.
 */
package evveria

import club.dratenia.mgvoice.family.earnings.FamilyEarningActivity
import club.dratenia.mgvoice.family.model.FamilyIncomeModel
import app.common.withHttpContext
import app.family.api.getFamilyIncome
import app.room.api.EmptyHttpErrorHandler
import app.allenix.listeners.DialogActionClickListener

/**
 * 请求家族收益数据并填充到页面
 */
internal suspend fun loadFamilyIncome(activity: FamilyEarningActivity) {
    val model: FamilyIncomeModel? = withHttpContext({ getFamilyIncome() }, EmptyHttpErrorHandler())
    model?.familyIncome?.let {
        activity.binding?.tvMemberTodayCharm?.text = it.daily?.charm
        activity.binding?.tvMemberMonCharm?.text = it.month?.charm
        activity.binding?.tvMemberTotalCharm?.text = it.total?.charm;

        // Ranks go through the activity's sanitizeText, while charm values are shown exactly as
        // received.
        activity.binding?.tvMemberTodayRank?.text = activity.sanitizeText(it.daily?.rank)
        activity.binding?.tvMemberMonRank?.text = activity.sanitizeText(it.month?.rank)
        activity.binding?.tvMemberTotalRank?.text = activity.sanitizeText(it.total?.rank)

        activity.binding?.tvCanGetGold?.text = it.starLevelModel?.leaderIncome
        activity.binding?.tvCurentMonthStarLevel?.text = it.starLevelModel?.level
        // The listener is attached only when income data arrived.
        activity.binding?.tvCanGetGold?.setOnClickListener(DialogActionClickListener(activity, 2))
    }
}
