/*
 * Handles a recharge request: it taps the pay button of a dialog that is already added, or else
 * opens a new discount dialog on the foreground activity.
 */
package app.chat.helper

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ForegroundTracker
import club.dratenia.mgvoice.core.widget.NewRechargeDiscountDialog

class RechargeDiscountCallback2(private val dialog: NewRechargeDiscountDialog) : Function1<String, Unit> {

    override fun invoke(from: String) {
        if (dialog.isAdded) {
            dialog.rechargeView?.binding?.payBtn?.performClick()
        }
        val activity = ForegroundTracker.getInstance().currentActivity
        // isAdded is read again here; nothing is shown when the foreground activity is null or not
        // a FragmentActivity.
        if (!dialog.isAdded && (activity is FragmentActivity)) {
            val newDialog = NewRechargeDiscountDialog()
            newDialog.arguments = Bundle().apply { putString("from", from) }
            newDialog.needsInit = true
            newDialog.show(activity)
        }
    }
}
