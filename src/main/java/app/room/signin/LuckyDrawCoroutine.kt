/*
 * Requests the lucky draw by calling reqSignInLuckyDraw directly, not through
 * withHttpResultContext. On success it selects the button and sets luckyDrawStatus to 2. When the
 * returned index names an adapter item, it resets the draw, sets the delay to 100 ms and stores a
 * new luckyDrawAnimation job in luckyDrawJob. Errors are logged.
 */
package app.room.signin

import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import logging.Logger
import app.net.reqSignInLuckyDraw
import club.dratenia.mgvoice.m_room.daily_sign_in.DailySignInActivity
import kotlinx.coroutines.launch

internal suspend fun luckyDrawCoroutine(activity: DailySignInActivity) {
    val r = reqSignInLuckyDraw()
    if (r.isSuccessFulAndDataNotNull()) {
        activity.binding?.tvGetLuckyDraw?.isSelected = true
        activity.luckyDrawStatus = 2

        val data = r.data
        // Missing data or a missing index becomes -1, which fails the range check, so no animation
        // starts. An index of 5 with 4 items is skipped the same way.
        val index = data?.index ?: -1

        if (index >= 0 && index < (activity.adapter?.data?.size ?: 0)) {
            val item = activity.adapter?.data?.get(index)
            if (item != null) {
                // Capture adapter locally (smart cast unreliable for mutable public property)
                val adapter = activity.adapter
                if (adapter != null) {
                    val size = adapter.data.size
                    // The range is checked again against the captured adapter, whose size is the
                    // one passed to the animation.
                    if (size > 0 && index >= 0 && index < size) {
                        activity.resetLuckyDraw()
                        activity.luckyDrawDelay = 100
                        activity.luckyDrawJob =
                            activity.lifecycleScope.launch {
                                luckyDrawAnimation(activity, adapter, index, size, item)
                            }
                    }
                }
            }
        }
    } else {
        Logger.log(r.errMsg.orEmpty())
    }
}
