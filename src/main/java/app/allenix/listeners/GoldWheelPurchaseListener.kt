/*
 * Handles a ticket purchase for one list row: a failure is only logged, and a success credits the
 * item's votes plus its firstPlusVotes extra to the dialog.
 */
package app.allenix.listeners

import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelIap
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelTicketDialog

import app.billing2.PurchaseFlowLauncher.BasePayListener

import logging.Logger

class GoldWheelPurchaseListener(
        private val iap: GoldWheelIap,
        private val dialog: GoldWheelTicketDialog,
        private val position: Int
) : BasePayListener() {
    override fun onPayFailed(code: Int, msg: String?) {
        Logger.log(msg)
    }

    override fun onPayResult(rechargeResult: RechargeResult, mCurrentTransaction: GPOrder?) {
        val firstPlusVotes = iap.firstPlusVotes ?: 0
        // Example: firstPlusVotes 50 and votes 100 add 150 tickets, and the extra is zeroed and
        // the row redrawn; a null extra counts as 0 but still triggers the reset.
        if (iap.firstPlusVotes != 0) {
            iap.firstPlusVotes = 0
            dialog.iapAdapter.notifyItemChanged(position)
        }
        val voteCount = iap.votes ?: 0
        dialog.addTickets(firstPlusVotes + voteCount)
    }
}
