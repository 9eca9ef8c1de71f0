/*
 * Adapts either a HalfRechargeActivity or a BillingManager to callback methods. Purchase updates
 * are forwarded to the manager, and a dismiss finishes the activity.
 */
package recharge

import android.content.DialogInterface
import app.billing3.BillingManager
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.m_userhome.recharge.HalfRechargeActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

// Holds either the activity (dismiss callback) or the billing manager (purchase callback).
class HalfRechargeDismissListener private constructor(private val target: Any) : BaseDialogFragment.OnDismissListener {

    /**
     * The time argument is ignored, and only the manager is kept.
     */
    constructor(time: Long, billingManager: BillingManager) : this(billingManager as Any)

    constructor(activity: HalfRechargeActivity) : this(activity as Any)

    /**
     * Calling the method that does not match the stored target fails with a ClassCastException.
     */
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>) {
        (target as BillingManager).onPurchasesUpdated(billingResult, purchases)
    }

    override fun onDismiss(dialog: DialogInterface) {
        (target as HalfRechargeActivity).finish()
    }

}
