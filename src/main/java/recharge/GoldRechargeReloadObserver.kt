package recharge

import club.dratenia.mgvoice.m_userhome.recharge.GoldRechargeView
import event.EventListener

class GoldRechargeReloadObserver(private val goldRechargeView: GoldRechargeView) : EventListener<Any>() {
    /**
     * The payload is ignored, so every event reloads the view's data.
     */
    override fun onDataReceived(data: Any) {
        goldRechargeView.loadData()
    }
}
