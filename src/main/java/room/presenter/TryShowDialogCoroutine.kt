/*
 * Waits the delay held in the LongRef, then calls startMicCheckLoop.
 */
package room.presenter

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun RoomAggregationPresenter.tryShowDialog(delayTime: Ref.LongRef) {
    delay(delayTime.element)
    startMicCheckLoop()
}
