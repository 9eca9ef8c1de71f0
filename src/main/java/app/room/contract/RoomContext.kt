/*
 * Bundles a room's id, host id and controller with a softly held activity reference.
 */
package app.room.contract

import androidx.fragment.app.FragmentActivity
import java.lang.ref.SoftReference

data class RoomContext(
    val roomId: String,
    val hostId: String?,
    val roomManagerHandler: RoomController?,
    val contextRef: SoftReference<FragmentActivity?>
)
