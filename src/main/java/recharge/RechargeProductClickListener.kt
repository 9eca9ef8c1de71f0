/*
 * Starts payment for a tapped product: it records a stat event with the sku id, tags the product
 * with the view's sign, shows progress and runs a PayRunnable.
 */
package recharge

import club.dratenia.mgvoice.core.billing.RechargeProduct
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import app.chat.view.showView

internal class RechargeProductClickListener(private val view: GoldRechargeView) :
    ProductSelectListener {
    override fun onSelect(product: RechargeProduct) {
        SalamStatManager.getInstance()
            .statEvent("torririx_clickPayBt", hashMapOf<String, Any>("torririx_skuId_var" to product.id.toString()))
        //开始充值
        product.from = view.sign
        view.progressView?.showView()
        PayRunnable(view, product).apply {
            // Stored before running so RechargeFinishCallback can rerun the same request later.
            view.pendingRequest = this
            run()
        }
    }

}
