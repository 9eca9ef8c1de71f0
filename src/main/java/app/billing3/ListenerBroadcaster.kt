/*
 * Forwards each OrderListener event to every listener in BillingManager.listeners, in list order.
 * Because the list is copy-on-write, a listener that removes itself during dispatch does not
 * disturb the loop. onOrderError also records the error on the order through statError first, when
 * an order is given.
 */
package app.billing3

import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import com.android.billingclient.api.BillingResult

class ListenerBroadcaster(manager: BillingManager) : BillingManager.OrderListener {
    val manager: BillingManager
    override fun onCancelled() {
        for (listener in manager.listeners) {
            listener.onCancelled()
        }
    }

    override fun onStarted() {
        for (listener in manager.listeners) {
            listener.onStarted()
        }
    }

    override fun onRechargeSuccess(rechargeResult: RechargeResult) {
        for (listener in manager.listeners) {
            listener.onRechargeSuccess(rechargeResult)
        }
    }

    override fun onBillingError(billingResult: BillingResult) {
        for (listener in manager.listeners) {
            listener.onBillingError(billingResult)
        }
    }

    override fun onOrderError(code: Int, errMsg: String?, gpOrder: GPOrder?) {
        gpOrder?.let {
            gpOrder.statError(code, errMsg) // 發生錯誤
        }
        for (listener in manager.listeners) {
            listener.onOrderError(code, errMsg, gpOrder)
        }
    }

    init {
        this.manager = manager
    }
}
