package app.room.enteranim

import android.content.Context
import android.os.SystemClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout
import coroutine.DispatcherHolder
import kotlinx.coroutines.withContext
import runtime.CrashEvent
import runtime.CrashTask
import tracking.AppContext

/**
 * Plays the vehicle entrance animation. Any failure is reported and the layout is finished.
 */
class VehicleSvgaLoader(
    private val layout: ComingVehicleEnterLayout,
    private val context: Context,
    private val user: User,
) {

    suspend fun load() {
        try {
            // Set before loading starts, so the flag is on even when loading throws.
            layout.isSvgaPlaying = true
            SystemClock.uptimeMillis()
            val callback = VehicleSvgaLoadCallback(context, layout, user)
            withContext(DispatcherHolder.background) {
                VehicleSvgaFileLoader(callback).load()
            }
        } catch (e: Exception) {
            report(e)
            layout.cancelAndFinish()
        } catch (e: OutOfMemoryError) {
            report(e)
            layout.cancelAndFinish()
        }
    }

    // Records the throwable as a non-fatal crash and prints its stack trace.
    private fun report(e: Throwable) {
        val reporter = AppContext.getInstance().core.reporter
        val thread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        val handler = reporter.handler
        handler.submit(CrashEvent(CrashTask(reporter, currentTimeMillis, e, thread)))
        e.printStackTrace()
    }
}
