package callbacks

import club.dratenia.mgvoice.core.widget.PayFailTipsDialog

/** True for the payment-error card: arguments given with pay_cancal false. */
class PayErrorFlagFactory(private val dialog: PayFailTipsDialog) : () -> Boolean {
    override fun invoke(): Boolean {
        val arguments = dialog.arguments ?: return false
        return !arguments.getBoolean("pay_cancal")
    }
}
