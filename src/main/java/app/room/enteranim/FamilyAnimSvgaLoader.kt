/*
 * Starts the family entrance animation load from a coroutine. It marks the layout as playing,
 * builds the parse callback and runs the file loader on the IO dispatcher. Parsing results then
 * arrive through FamilyAnimLoadCallback.
 */
package app.room.enteranim

import android.content.Context
import android.os.SystemClock
import club.dratenia.mgvoice.m_room.model.message.RoomFamilyAnimMessageData
import club.dratenia.mgvoice.m_room.room.widget.enteranim.ComingFamilyAnimEnterLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref

class FamilyAnimSvgaLoader(
    private val layout: ComingFamilyAnimEnterLayout,
    private val fileUrl: String,
    private val fileRef: Ref.ObjectRef<String>,
    private val fallbackPath: String,
    private val context: Context,
    private val message: RoomFamilyAnimMessageData,
) {

    suspend fun load() {
        try {
            // The flag is set before loading starts, so it is already on while parsing is in
            // flight. Each catch below calls resetAnim.
            layout.isSvgaPlaying = true
            SystemClock.uptimeMillis()
            val callback = FamilyAnimLoadCallback(context, fileRef, layout, message)
            withContext(Dispatchers.IO) {
                FamilyAnimFileLoader(fileRef, callback).load()
            }
        } catch (e: Exception) {
            report(e)
            layout.resetAnim()
            // Only ordinary exceptions also drop the cached file after the failed read. An
            // OutOfMemoryError leaves the file in place.
            withContext(Dispatchers.IO) {
                FamilyAnimLocalLoader(fallbackPath).load()
            }
        } catch (e: OutOfMemoryError) {
            report(e)
            layout.resetAnim()
        }
    }

    // Records the throwable as a non-fatal crash and prints its stack trace.
    private fun report(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
}
