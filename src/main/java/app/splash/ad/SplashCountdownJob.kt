/*
 * Counts down the splash ad once per second. Each tick runs on the main dispatcher, lowers the
 * shared counter, rewrites the skip label and calls onFinish when the count gets low enough. The
 * same counter is read by LoadSplashAdJob for the first label, so both show the same seconds.
 */
package app.splash.ad

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.splash.SplashActivity
import app.chat.view.cancelScope
import app.common.resource.ResourceHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 开屏广告倒计时
 */
class SplashCountdownJob(
    private val counter: Ref.IntRef,
    private val activity: SplashActivity,
    private val onFinish: Function0<Unit>
) {
    suspend fun start() {
        val counter = counter
        // A duration below 1 returns at once, and onFinish is never called from here.
        if (counter.element < 1) return
        delay(1000L)

        while (true) {
            val main = Dispatchers.Main
            val block: suspend CoroutineScope.() -> Unit = { invoke(this) }
            withContext(main, block)

            // The loop only ends by itself once the counter drops below 1. With duration 1, the
            // first tick lowers it to 0, shows "0s", calls onFinish and then leaves the loop.
            if (counter.element < 1) break
            delay(1000L)
        }
    }

    /**
     * The scope passed in is the withContext scope of the current tick. After onFinish it goes to
     * cancelScope.
     */
    private fun invoke(scope: CoroutineScope) {
        val counter = counter
        counter.element -= 1
        val text = "${ResourceHelper.getString2(R.string.skip)}\t${counter.element}s"
        val binding = activity.binding
        if (binding != null) {
            binding.titleText.setText(text)
        }
        // Finish fires when the counter reaches 1 or less. With duration 5, the label shows 4s, 3s, 2s,
        // then 1s, and onFinish runs at 1s.
        if (counter.element <= 1) {
            onFinish.invoke()
            scope.cancelScope()
        }
    }
}
