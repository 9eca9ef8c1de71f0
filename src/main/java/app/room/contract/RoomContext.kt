package app.room.contract

import j.RoomManager
import java.lang.ref.SoftReference

/**
 * contextRef can be cleared by the GC under memory pressure, so callers must handle get()
 * returning null.
 */
data class RoomContext(
    val roomId: String,
    val hostId: String?,
    val roomManagerHandler: RoomController?,
    val contextRef: SoftReference<RoomManager?>
)
