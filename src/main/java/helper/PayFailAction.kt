package helper

import android.os.Bundle
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog
import club.dratenia.mgvoice.core.widget.PayFailTipsDialog

/**
 * A failed first-recharge payment shows the tips card over the offer: code 4 is a cancelled
 * payment, any other code an error.
 */
class PayFailAction(private val dialog: NewRechargeDiscountDialog) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        val activity = dialog.activity ?: return
        PayFailTipsDialog().apply {
            arguments = Bundle().apply {
                putBoolean("pay_cancal", 4 == code)
                putBoolean("in_dialog", true)
            }
        }.show(activity)
    }
}
