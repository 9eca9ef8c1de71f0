/*
 * Counts down whole seconds on the wheel's text view, starting from op milliseconds.
 */
package app.brivovio

import android.view.View
import club.dratenia.mgvoice.m_room.room.minigame.brivovio.SuperWheelView
import kotlinx.coroutines.delay
import kotlin.math.ceil

 suspend  fun countDown(world: SuperWheelView, op: Long) {
    world.contentTv.visibility = View.VISIBLE
    val timeLeft = ceil(op / 1000f).toInt()
    // With op 2300, the view shows 3s for 700 ms, then 2s and 1s for 1000 ms each, and stops at 0s
    // with no delay.
    var left = timeLeft * 1000L - op
    for (cur in timeLeft downTo 0) {
        world.contentTv.text = "${cur}s"
        when {
            left > 0 -> {
                delay(left)
                left = 0L
            }
            cur > 0 -> delay(1000L)
        }
    }
}
