/*
 * Waits out the boss seat's remaining milliseconds, then clears the boss seat in the view.
 */
package room.presenter

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel
import kotlinx.coroutines.delay

internal suspend fun RoomAggregationPresenter.awaitBossSeatTimeout(bossSeat: BossSeatModel) {
    delay(bossSeat.leftTimemillis)
    view?.updateBossSeat(null)
}
