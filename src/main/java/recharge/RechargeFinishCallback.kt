/*
 * Invoked after a recharge finishes; reruns the view's pendingRequest if one is set and ignores
 * the from argument.
 */
package recharge

import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView

internal class RechargeFinishCallback(private val view: GoldRechargeView) : (String?) -> Unit {
    override fun invoke(from: String?) {
        view.pendingRequest?.let {
            it.run()
        }
    }

}
