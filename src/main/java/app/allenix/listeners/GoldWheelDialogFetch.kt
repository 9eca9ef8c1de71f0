/*
 * Loads the gold wheel info over HTTP and pushes it into the open fragment: ticket count, luck
 * gear and spin timing, the tip text, luck progress and the ticket point, then shows the
 * description dialog once on first open.
 */
package app.allenix.listeners

import club.dratenia.mgvoice.m_room.model.gold_wheel.GoldWheelInfo
import club.dratenia.mgvoice.m_room.room.minigame.allenix.GoldWheelDialogFragment

import app.chat.view.showView
import app.common.withHttpResultContext
import app.room.api.getGoldWheelInfo

import storage.KeyValueStore

suspend fun fetchGoldWheelInfo(fragment: GoldWheelDialogFragment) {
    val result = withHttpResultContext { getGoldWheelInfo() }
    (result.data as? GoldWheelInfo)?.let { fragment.info = it }
    // If no info was ever loaded, or the field is missing, the count falls back to 0; the gear
    // below falls back to 1 the same way.
    fragment.ticketCount = fragment.info?.userAccount?.votes ?: 0
    fragment.updateTicketText()
    fragment.luckGear = fragment.info?.userAccount?.luckGear ?: 1
    fragment.refreshSpinDuration()
    fragment.adjustSpinDuration(fragment.spinDuration)
    if (fragment.info?.drawTimeToast != null && fragment.info?.drawTimeToast!!.isNotEmpty()) {
        fragment.binding?.tvTips?.text = fragment.info?.drawTimeToast ?: ""
        fragment.binding?.tvTips?.showView()
    }
    fragment.maxLuckValue = fragment.info?.maxLuckPoint ?: 0
    fragment.updateLuckProgress(fragment.info?.userAccount?.luckPoint ?: 0)
    fragment.updateTicketPoint(fragment.info?.redDot)
    // The flag reads true until the false below is stored, so the description dialog appears only
    // on the first open.
    val firstOpenFlag = KeyValueStore.getInstance("").getBoolean("key_golden_wheel_first_open", true)
    if (firstOpenFlag) {
        fragment.showUpdateDescDialog()
        KeyValueStore.getInstance("").put("key_golden_wheel_first_open", false)
    }
}
