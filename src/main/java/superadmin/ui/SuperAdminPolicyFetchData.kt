/*
 * Loads super admin policy data for a date ID and applies it to SuperAdminPolicyActivity. ID 0
 * means the first load, which creates the list adapter and sets the valid-agency count, the
 * benefit preview link and both recharge lines. The first load also creates the date popup, which
 * is given a SuperAdminDateSelectListener that reloads through this function with the chosen
 * date's ID. A failed result is only logged and leaves the screen as it was.
 */
package superadmin.ui

import android.view.View

import app.common.withHttpResultContext
import app.chat.view.logDebug
import app.net.getSuperAdminPolicy

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyAdapter

internal suspend fun fetchPolicyData(lastDateId: Int, activity: SuperAdminPolicyActivity) {
    val result = withHttpResultContext { getSuperAdminPolicy(lastDateId) }
    if (result.isSuccessFulAndDataNotNull()) {
        val rspSuperAdminPolicy = result.data
        // The first load builds the list and the date picker; later loads only refresh the shown data.
        if (lastDateId == 0) {
            activity.adapter = SuperAdminPolicyAdapter(R.layout.item_super_admin_policy, rspSuperAdminPolicy?.objects?.toMutableList<Any?>())
            activity.vb.rvPolicy.adapter = activity.adapter
            val extra = rspSuperAdminPolicy?.extra
            // validCount is formatted into the month's valid-agencies string.
            activity.vb.tvCount.text = String.format(activity.resources.getString(R.string.valid_agencies_this_month), extra?.validCount)
            activity.vb.tvMore.setOnClickListener(BenefitPreviewClickListener(extra, activity))
            val coinRecharge = extra?.coinRecharge
            val supportRecharge = extra?.supportRecharge
            // Each line reads title, current and max, so title Coins, current 3 and max 10 gives
            // "Coins: 3/10".
            activity.vb.tvBsRechargeValue.text = coinRecharge?.title + ": " + coinRecharge?.current + "/" + coinRecharge?.max
            activity.vb.tvSpRechargeValue.text = supportRecharge?.title + ": " + supportRecharge?.current + "/" + supportRecharge?.max
            val dateList = extra?.dateList
            // With no date list, no popup is built. An empty list still builds one but leaves
            // tvDate's text as it was.
            if (dateList != null) {
                if (dateList.isNotEmpty()) {
                    activity.vb.tvDate.text = dateList[0].title
                }
                // The popup is stored in policyViewModel and tinted by adminIdentify, which
                // SuperAdminDatePopupWindow checks for type 1.
                activity.policyViewModel = SuperAdminDatePopupWindow(activity, activity.adminIdentify, dateList).apply {
                    selectListener = SuperAdminDateSelectListener(activity)
                    setOnDismissListener(DateArrowDismissListener(activity))
                }
            }
        } else {
            // adapter exists only after a successful first load. Otherwise the safe call skips
            // this update.
            activity.adapter?.setNewData(rspSuperAdminPolicy?.objects?.toMutableList<Any?>())
            val coinRecharge = rspSuperAdminPolicy?.extra?.coinRecharge
            val supportRecharge = rspSuperAdminPolicy?.extra?.supportRecharge
            // Both recharge texts change only when coinRecharge is present, the support text also
            // needs supportRecharge. Otherwise the old texts and visibility stay.
            if (coinRecharge != null) {
                activity.vb.tvBsRechargeValue.visibility = View.VISIBLE
                activity.vb.tvBsRechargeValue.text = coinRecharge.title + ": " + coinRecharge.current + "/" + coinRecharge.max
                if (supportRecharge != null) {
                    activity.vb.tvSpRechargeValue.visibility = View.VISIBLE
                    activity.vb.tvSpRechargeValue.text = supportRecharge.title + ": " + supportRecharge.current + "/" + supportRecharge.max
                }
            }
        }
    } else {
        logDebug(result.errMsg)
    }
}
