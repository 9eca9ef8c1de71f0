/*
 * Tracks repeated actions as timed rounds kept in one shared session on GoodMessageSendAskLambda.
 * The first run creates the session at timeMillis and reports a start. Later runs measure the gap
 * since the session's last time and either close the round and open a new one, or raise its count.
 * Each run then stamps lastTime and saves the session.
 */
package app.throttle

import android.content.Context
import app.config.ThrottleConfigProvider
import app.util.observable.ApplicationHolder

class ThrottledRunnable(
    val timeMillis: Long,
    val key: String,
    val context: Context
) : Runnable {

    override fun run() {
        var lastClickTime = GoodMessageSendAskLambda.session?.lastTime
        if (GoodMessageSendAskLambda.session == null) {
            GoodMessageSendAskLambda.session =
                RoomBottomViewController(timeMillis, null)

            // 初始化埋点
            ThrottleReporter.logStart(
                context,
                key,
                GoodMessageSendAskLambda.reportTag
            )
        } else if (lastClickTime != null) {
            var duration = timeMillis - lastClickTime

            // The configured interval is in seconds and is turned into milliseconds. It falls back
            // to 60000 when the config or the interval is missing; for example, 30 seconds gives
            // 30000.
            val threshold =
                ThrottleConfigProvider.get(ApplicationHolder.appContext())
                    ?.intervalSeconds?.times(1000)
                    ?: 60 * 1000

            if (duration > threshold) {  // 超过间隔,结束上一次统计, 开始新的一轮
                ThrottleReporter.logEnd(
                    key,
                    GoodMessageSendAskLambda.session,
                    GoodMessageSendAskLambda.reportTag
                )

                ThrottleReporter.logStart(
                    context,
                    key,
                    GoodMessageSendAskLambda.reportTag
                )

                GoodMessageSendAskLambda.session =
                    RoomBottomViewController(timeMillis, null)
            } else if (duration > 1000) { // 超过1秒
                GoodMessageSendAskLambda.session?.apply {
                    count += 1
                }
            }
        }

        GoodMessageSendAskLambda.session?.apply {
            lastTime = timeMillis
        }

        GoodMessageSendAskLambda.session?.save()
    }
}
