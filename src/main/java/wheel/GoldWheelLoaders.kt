package wheel

import app.common.withHttpContext
import app.room.api.getAlleNixInfo
import app.room.api.getAlleNixLogs
import app.chat.view.showView
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixDialogFragment
import club.dratenia.mgvoice.m_room.room.minigame.allenix.AlleNixDrawRecordDialog
import eventbus.EventListener

/**
 * Loads the gold wheel's info into the dialog: tickets, luck progress against the maximum, the
 * luck gear (which sets the idle spin speed) and the task red dot. A failed request changes
 * nothing.
 */
suspend fun loadGoldWheelConfig(fragment: AlleNixDialogFragment) {
    val info = withHttpContext { getAlleNixInfo() } ?: return
    fragment.info = info
    fragment.maxLuckValue = info.maxLuckPoint ?: 0
    fragment.ticketCount = info.userAccount?.votes ?: 0
    fragment.updateTicketText()
    fragment.updateLuckProgress(info.userAccount?.luckPoint ?: 0)
    fragment.luckGear = info.userAccount?.luckGear ?: 1
    fragment.refreshSpinDuration()
    fragment.adjustSpinDuration(fragment.spinDuration)
    fragment.updateTicketPoint(info.redDot)
}

/**
 * Loads the draw records into the dialog's list and shows it; with no records the adapter's
 * empty view shows instead.
 */
suspend fun loadGoldWheelDrawRecords(dialog: AlleNixDrawRecordDialog) {
    val logs = withHttpContext { getAlleNixLogs() }
    dialog.binding?.recyclerView?.showView()
    dialog.recordAdapterLazy.value.setNewData(ArrayList(logs?.list ?: emptyList()))
    if (logs?.list.isNullOrEmpty()) {
        dialog.emptyView?.empty()
    }
}

/**
 * A gold wheel status change (an IM message) reloads the wheel's info while the dialog lives.
 */
class GoldWheelChangedListener(private val fragment: AlleNixDialogFragment) : EventListener<Any?>() {
    override fun onEvent(data: Any?) {
        fragment.lifecycleScope.launchWhenCreated { loadGoldWheelConfig(fragment) }
    }
}
