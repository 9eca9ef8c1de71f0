/*
 * Forwards both outcomes of a purchase flow unchanged to the NewRechargeDiscountView: failures
 * with their code and optional message, and results with the RechargeResult and a possibly null
 * GPOrder.
 */
package app.chat.helper

import app.billing2.PurchaseFlowLauncher
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountView

class RechargeDiscountCallback(val view: NewRechargeDiscountView) : PurchaseFlowLauncher.BasePayListener() {

    override fun onPayFailed(code: Int, message: String?) {
        view.onPayFailed(code, message)
    }

    override fun onPayResult(rechargeResult: RechargeResult, gpOrder: GPOrder?) {
        view.onPayResult(rechargeResult, gpOrder)
    }
}
