package recharge

import club.dratenia.mgvoice.m_userhome.recharge.HalfRechargeActivity
import eventbus.EventListener

/**
 * On any event, marks the activity's payment as pending and then finishes the activity.
 */
class HalfRechargeFinishObserver(private val activity: HalfRechargeActivity) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        activity.payPending = true
        activity.finish()
    }
}
