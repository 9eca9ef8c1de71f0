/*
 * Starts the vehicle entrance animation load from a coroutine. It flags the layout as playing,
 * builds the parse callback and runs the asset loader on the IO dispatcher, with results arriving
 * through VehicleSvgaLoadCallback.
 */
package app.room.enteranim

import android.content.Context
import android.os.SystemClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingVehicleEnterLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics

class VehicleSvgaLoader(
    private val layout: ComingVehicleEnterLayout,
    private val context: Context,
    private val user: User,
) {

    suspend fun load() {
        try {
            layout.svgaPlaying = true
            SystemClock.uptimeMillis()
            val callback = VehicleSvgaLoadCallback(context, layout, user)
            withContext(Dispatchers.IO) {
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
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}
