/*
 * Payment listener for the first recharge dialog: a failed payment only logs the developer
 * message, and a successful result posts an event and then closes the dialog.
 */
package app.recharge.dialog

import app.billing2.PurchaseFlowLauncher
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.m_room.room.dialog.first_recharge.LimitedTimeFirstRechargeDialog
import eventbus.EventBus
import logging.Logger

class DialogRechargeCallback(val dialog: LimitedTimeFirstRechargeDialog) :
    PurchaseFlowLauncher.BasePayListener() {

    /**
     * The reason code is not used, and the dialog stays open after a failure.
     */
    override fun onPayFailed(reason: Int, develop: String?) {
        Logger.log(develop)
    }

    override fun onPayResult(rechargeResult: RechargeResult, gpOrder: GPOrder?) {
        EventBus.instance.post("tag_redeem_coin_success", 2)
        dialog.dismiss()
    }
}
