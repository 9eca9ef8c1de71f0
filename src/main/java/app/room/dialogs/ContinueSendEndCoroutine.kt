package app.room.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/*
 * Waits for the configured open time (in seconds, 4 by default), then lets the
 * handler replace its queue with the ending rain of the session.
 */
internal suspend fun CoroutineScope.continueSendEnd(
    handler: LuckyGiftReturnCoinsHandler,
    session: LuckyGiftReturnCoinsHandler.GiftSession
) {
    val aggregation = handler.roomHost.roomManagerHandler?.getAggregation()
    // openTime is in seconds; missing config gives 4 * 1000 = 4000 ms.
    val delayMs = (aggregation?.returnCoinsConfig?.openTime ?: 4) * 1000L
    delay(delayMs)
    // Not reached when the coroutine is cancelled during the delay.
    handler.enqueueSession(session)
}
