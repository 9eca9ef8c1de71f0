/*
 * Blinks the lucky-draw background between drawableOn and drawableOff, waiting luckyDrawDelay ms
 * before each swap, until the scope is cancelled.
 */
package app.room.signin

import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.luckyDrawBackgroundCoroutine(activity: DailySignInActivity) {
    var toggle = 1
    while (isActive) {
        delay(activity.luckyDrawDelay)
        // Starting from 1, the first swap gives 0, so drawableOff is shown first.
        toggle = if (toggle == 1) 0 else 1
        val drawable = if (toggle == 1) activity.drawableOn else activity.drawableOff
        activity.binding?.clLuckyDraw?.background = drawable
    }
}
