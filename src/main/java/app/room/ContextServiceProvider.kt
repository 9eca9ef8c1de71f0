/*
 * Lazily produces one of two objects, chosen by kind. A kind of 0 builds a
 * RoomLoadingDialogHandler for a RoomActivity context; any other value returns the AudioManager
 * system service, or null.
 */
package app.room

import android.content.Context
import android.media.AudioManager
import app.room.dialogs.RoomLoadingDialogHandler
import club.dratenia.mgvoice.m_room.room.RoomActivity

class ContextServiceProvider(val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // A context that is not a RoomActivity throws ClassCastException here. The cast
                // also smart-casts context for the next line.
                context as RoomActivity
                RoomLoadingDialogHandler(context, context.resources)
            }
            else -> {
                context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            }
        }
    }
}
