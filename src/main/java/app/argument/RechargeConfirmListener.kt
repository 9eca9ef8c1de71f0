package app.argument

import app.about.handlers.RouteNavigator
import club.dratenia.mgvoice.core.widget.ConfirmDialog

/**
 * The "not enough coins" prompt of a vehicle purchase: confirming opens the recharge page.
 */
class RechargeConfirmListener : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        RouteNavigator.navigate("/me/recharge")
        return false
    }
}
