/*
 * An event listener that reloads the gold recharge view's data on every event, whatever the
 * payload.
 */
package recharge

import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import eventbus.EventListener

class GoldRechargeReloadObserver(private val goldRechargeView: GoldRechargeView) : EventListener<Any>() {
    override fun onEvent(data: Any) {
        goldRechargeView.loadData()
    }
}
