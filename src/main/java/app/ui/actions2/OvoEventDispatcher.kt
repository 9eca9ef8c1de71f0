/*
 * Forwards payment results to the active call logic: statuses 0 to 3 all go to onSignal unchanged,
 * while any other status, or no current logic, is dropped.
 */
package app.ui.actions2

import app.billing2.PayResult
import eventbus.EventListener
import club.dratenia.mgvoice.ovo.call.OvoLogicCenter

class OvoEventDispatcher : EventListener<PayResult>() {

    override fun onEvent(data: PayResult) {
        when (data.pay_status) {
            0 -> OvoLogicCenter.currentLogic?.onSignal(data)
            1 -> OvoLogicCenter.currentLogic?.onSignal(data)
            2 -> OvoLogicCenter.currentLogic?.onSignal(data)
            3 -> OvoLogicCenter.currentLogic?.onSignal(data)
        }
    }
}
