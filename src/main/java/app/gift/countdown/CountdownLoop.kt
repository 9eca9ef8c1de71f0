/*
 * Runs a per-second countdown for a free gift and publishes each state to RoomFreeGiftStateHub,
 * setting lastGift before each dispatch. Each update is a copy of the template: state 1 with the
 * remaining seconds while counting, then state 2 with scoopType 0 and zero seconds at the end. The
 * loop quits without emitting once the scope is inactive or the hub's sequence differs from the
 * one passed in. It also holds while the hub reports going background.
 */
package app.gift.countdown

import club.dratenia.mgvoice.core.model.RoomFreeGift
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun countdownLoop(
    scope: CoroutineScope,
    startSeconds: Long,
    sequence: Long,
    template: RoomFreeGift,
    scoopType: Long
) {
    var currentSeconds = startSeconds

    // A negative start is raised to 0, so the end state is emitted at once.
    if (currentSeconds < 0) {
        currentSeconds = 0
    }

    if (!scope.isActive) return
    if (RoomFreeGiftStateHub.sequence.get() != sequence) return

    // With startSeconds 3, it emits 3, 2 and 1 one second apart, then the end state.
    while (true) {
        // Wait while the hub is paused
        while (RoomFreeGiftStateHub.isGoingBackground.get() && scope.isActive) {
            // While paused the count does not drop, but a sequence change is still noticed within
            // about 50 ms.
            if (RoomFreeGiftStateHub.sequence.get() != sequence) return
            delay(50)
        }

        // Check if scope is still active
        if (!scope.isActive) return

        // Countdown finished: emit end state
        if (currentSeconds <= 0) {
            val finalGift = template.copy(
                state = 2,
                scoopType = 0,
                remainSeconds = 0
            )
            RoomFreeGiftStateHub.lastGift = finalGift
            RoomFreeGiftStateHub.dispatch(finalGift)

            return
        }

        // Emit countdown state
        val countdownGift = template.copy(
            state = 1,
            scoopType = scoopType,
            remainSeconds = currentSeconds
        )
        RoomFreeGiftStateHub.lastGift = countdownGift
        RoomFreeGiftStateHub.dispatch(countdownGift)

        // Wait 1 second
        delay(1000)

        // Decrease the countdown
        currentSeconds--

        if (!scope.isActive) return
        if (RoomFreeGiftStateHub.sequence.get() != sequence) return
    }
}
