/*
 * Drives the purchase of one gift pack from its dialog. When the order is ready it launches the
 * purchase flow directly, unless the order carries an info alert. In that case it first shows a
 * confirm dialog with that message and launches only on confirm. A failure shows its message
 * through the logger, and a result shows a success string, tells GiftPackManager the pack was
 * bought and dismisses the dialog.
 */
package app.nordanix.listeners

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.billing2.PurchaseFlowLauncher
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.gfitpack.GiftPackDialog
import logging.Logger

class GiftPackPurchaseCallback(
    private val giftPack: LimitedTimeGiftPack,
    private val dialog: GiftPackDialog,
    private val fragmentManager: FragmentActivity
) : PurchaseFlowLauncher.PayListener {
    override fun onOrderReady(order: GPOrder, flow: PurchaseFlowLauncher.PurchaseFlow) {
        //show confirm dialog if need
        if (!order.infoAlert.isNullOrEmpty()) {
            ConfirmDialog().apply {
                // The alert text and the more_lines flag reach the confirm dialog as fragment
                // arguments rather than setters.
                arguments = Bundle().apply {
                    putString("message", order.infoAlert)
                    putBoolean("more_lines", true)
                }

                okText = ResourceHelper.getString2(R.string.recharge_go_on)
                cancelText = ResourceHelper.getString2(R.string.common_cancel)

                listener = object : ConfirmDialog.ButtonListener() {
                    override fun onConfirm(dialog: ConfirmDialog): Boolean {
                        // The purchase starts only from the OK button, and cancelling leaves the
                        // flow unlaunched with nothing else done here.
                        flow.launchPurchase()
                        return false
                    }
                }
            }.show(fragmentManager)
        } else {
            //start purchase flow
            flow.launchPurchase()
        }

    }

    override fun onPayFailed(code: Int, message: String?) {
        Logger.show(message)
    }

    /**
     * order may be null, but it is not read, so the success path works the same either way.
     */
    override fun onPayResult(rechargeResult: RechargeResult, order: GPOrder?) {
        Logger.show(ResourceHelper.getString2(R.string.purchase_succeeded))

        // The pack is removed from the view model's list before the dialog closes, so observers
        // drop it even while the dialog is still dismissing.
        GiftPackManager.onPurchased(giftPack)
        dialog.dismiss()

    }

}
