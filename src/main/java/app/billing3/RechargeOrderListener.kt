/*
 * Passes one purchase flow's OrderListener events on to its PayListener and the event bus. Cancel
 * and billing errors always unregister it. Success and order errors unregister it only when the
 * event's paymentSeq equals this order's, so events for other orders leave it registered. A cancel
 * posts PayResult(2), success PayResult(0), an order error PayResult(1) and a billing error posts
 * nothing.
 */
package app.billing3

import app.billing2.PayResult
import app.billing2.PurchaseFlowLauncher
import app.common.resource.ResourceHelper
import eventbus.EventBus
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.AppContentHolder
import com.android.billingclient.api.BillingResult

/**
 * 支付回调监听类
 */
class RechargeOrderListener(
    val payListener: PurchaseFlowLauncher.PayListener,
    val manager: BillingManager,
    val order: GPOrder
) : BillingManager.OrderListener {
    override fun onCancelled() {
        payListener.onPayFailed(4, ResourceHelper.getString2(R.string.recharge_cancel))
        manager.listeners.remove(this)
        EventBus.instance.post("tag_pay_result", PayResult(2))
    }

    override fun onStarted() {}

    override fun onRechargeSuccess(rechargeResult: RechargeResult) {
        payListener.onPayResult(rechargeResult, order)
        val oldUserAccount = UserCenterManager.getUser()
        // The stored account is updated only when the ids match; when accountBean is null, nothing
        // is updated even if both ids compare equal as nulls.
        if (oldUserAccount?.id == rechargeResult.accountBean?.userId) {
            rechargeResult.accountBean?.apply {
                UserCenterManager.updateAccount(this)
            }
        }
        // A missing paymentSeq becomes "unknown", so a null seq in the result can never match it
        // and unregister this listener.
        val requestPaymentSeq = order.paymentSeq ?: "unknown"
        val resultPaymentSeq = rechargeResult.paymentSeq
        if (requestPaymentSeq == resultPaymentSeq) {
            manager.listeners.remove(this)
        }

        EventBus.instance.run {
            post("tag_pay_success", Any())
            rechargeResult.accountBean?.apply {
                post("tag_account_update", this)
            }
            post("tag_pay_result", PayResult(0, rechargeResult.accountBean))
        }
        AppContentHolder.updateFirstRechargeConfig();
    }

    override fun onBillingError(billingResult: BillingResult) {
        val errorMessage = billingResult.debugMessage
        payListener.onPayFailed(5, errorMessage)
        manager.listeners.remove(this)
    }

    override fun onOrderError(code: Int, errMsg: String?, gpOrder: GPOrder?) {
        payListener.onPayFailed(3, errMsg)
        // Example: a null gpOrder gives a null result seq, which differs from any request seq, so
        // the listener stays registered.
        val requestPaymentSeq = order.paymentSeq ?: "unknown"
        val resultPaymentSeq = gpOrder?.paymentSeq
        if (requestPaymentSeq == resultPaymentSeq) {
            manager.listeners.remove(this)
        }
        EventBus.instance.post("tag_pay_result", PayResult(1, err_msg = errMsg))
    }
}
