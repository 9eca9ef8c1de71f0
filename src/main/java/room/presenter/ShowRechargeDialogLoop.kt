/*
 * Waits delayTime, then calls startMicCheckLoop the configured number of times (1 by default),
 * pausing after each call for the configured interval or delayTime.
 */
package room.presenter

import club.dratenia.mgvoice.core.model.AppContentHolder
import kotlinx.coroutines.delay

suspend fun RoomAggregationPresenter.showRechargeDialogLoop(delayTime: Long) {
    delay(delayTime)
    val times =
        AppContentHolder.aggrConfig?.firstRechargeData?.showRechargeDialogContinueTimes ?: 1
    repeat(times) {
        startMicCheckLoop()
        delay(AppContentHolder.aggrConfig?.firstRechargeData?.showIntervalInMs() ?: delayTime)
    }
}
