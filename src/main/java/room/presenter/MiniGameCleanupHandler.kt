/*
 * Runs one of two cleanup steps chosen by kind. Kind 0 sweeps the presenter's pending gift
 * messages. A request whose cost is over 30000 is reported to GiftStatsReporter with a false flag
 * and removed. Every other request gets ackAt restamped from the server clock. Any other kind
 * treats the target as a RoomPK and ends its wait.
 */
package room.presenter

import club.dratenia.mgvoice.m_room.room.minigame.model.RoomPK
import app.util3.ServerClock
import app.gift8.GiftStatsReporter

internal class MiniGameCleanupHandler(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(next: Any?): Any? =
        when (kind) {
            0 -> {
                val presenter = target as RoomAggregationPresenter
                next as Long?
                val iterator = presenter.pendingGiftMessages.entries.iterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next()
                    val request = entry.value
                    // For example, a cost of 30001 is reported and removed, while exactly 30000 is
                    // kept and restamped.
                    if (request.cost > 30000L) {
                        val roomName = request.roomManager?.roomName ?: ""
                        val cost = request.cost
                        val sendWay = request.sendWay
                        GiftStatsReporter.reportGiftRtt(roomName, cost, sendWay, false)
                        presenter.pendingGiftMessages.remove(entry.key)
                    } else {
                        request.ackAt = ServerClock.instance.elapsedMillis
                    }
                }
            }
            else -> (target as RoomPK).run {
                next as Throwable
                // The waiting time is zeroed before the timeout callback runs.
                leftWaitingTime = 0
                onWaitingListener?.onWaitingTimeout()
                // The listener is dropped after being notified, so a later call cannot notify it
                // again.
                onWaitingListener = null
            }
        }
}
