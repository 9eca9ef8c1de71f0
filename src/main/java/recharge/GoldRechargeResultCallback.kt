/*
 * Handles the outcome of a gold purchase flow for a GoldRechargeView. Both outcomes first log and
 * then hide the progress view. On success the result is passed to the view so it can update
 * account info. On failure a PayFailTipsDialog may be shown, depending on the code.
 */
package recharge

import android.os.Bundle
import app.billing2.PurchaseFlowLauncher
import app.chat.view.setGone
import app.common.fragment.FragmentUtils
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.widget.PayFailTipsDialog
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import logging.Logger

class GoldRechargeResultCallback(private val goldRechargeView: GoldRechargeView) : PurchaseFlowLauncher.BasePayListener() {

    override fun onPayFailed(code: Int, message: String?) {
        Logger.log(message)
        goldRechargeView.progressView?.setGone()
        // Code 4 gets the dialog flagged pay_cancal, with a retry callback, but only when first
        // recharge is enabled (the value is exactly true); otherwise code 4 shows nothing. Every
        // other code shows the plain error dialog.
        if (AppContentHolder.firstRechargeEnable.value == true && 4 == code) {
            // 尝试支付中的取消弹窗
            PayFailTipsDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("pay_cancal", true)
                    // in_dialog is true whenever the hosting activity is not RechargeActivity, and
                    // also when no activity is found, since null never equals that name.
                    putBoolean("in_dialog", FragmentUtils.findActivity(goldRechargeView)?.javaClass?.simpleName != "RechargeActivity")
                }
                onClickCallback = goldRechargeView.tryAgainCallback
            }.show(FragmentUtils.findActivity(goldRechargeView))
        } else if (4 != code) {
            PayFailTipsDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("pay_cancal", false)  // 正常支付出错弹窗
                    putBoolean("in_dialog", FragmentUtils.findActivity(goldRechargeView)?.javaClass?.simpleName != "RechargeActivity")
                }
            }.show(FragmentUtils.findActivity(goldRechargeView))
        }
    }

    override fun onPayResult(rechargeResult: RechargeResult, order: GPOrder?) {
        Logger.log(ResourceHelper.getString(R.string.recharge_success))
        goldRechargeView.progressView?.setGone()
        goldRechargeView.updateAccountInfo(rechargeResult)
    }
}
