/*
 * Waits for a configured number of seconds, then forces the room exit. It logs the placeholder
 * text if any, reports a force_quit_room stat with the interval, and then asks the bound view to
 * toast, or stops the service when no view is attached.
 */
package club.dratenia.mgvoice.m_room.room

import android.text.TextUtils
import app.common.context.AppContextHolder
import app.common2.DefaultValues
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import logging.Logger
import kotlinx.coroutines.delay

class ExitDelayTask(private val service: RoomService) {

    suspend operator fun invoke() {
        // Non-positive intervals fall back to 60 seconds: 0 gives a 60000 ms wait and a reported
        // "60s", while 30 gives 30000 ms and "30s".
        val delayMillis = (DefaultValues.intervalSeconds.let {
            if (it <= 0) {
                60L
            } else {
                it
            }
        } * 1000)
        delay(delayMillis)

        if (TextUtils.isEmpty(DefaultValues.placeholder).not()) {
            Logger.log(DefaultValues.placeholder)
        }

        val intervalValue = DefaultValues.intervalSeconds.let {
            if (it <= 0) {
                60L
            } else {
                it
            }
        }.toString() + "s"
        // Failures of the stat report are swallowed, so the exit step below still runs.
        try {
            TorririxStatReporter.report(
                AppContextHolder.context,
                "force_quit_room",
                intervalValue,
                UserCenterManager.getId(),
                "",
                ""
            )
        } catch (e: Exception) {
        }
        // With no binder, nothing happens.
        service.binder?.apply {
            listener?.showToast("socketOffline")
            if (listener == null) service.stopSelf()
        }
    }
}
