/*
 * On every touch-down, spawns a favor in the room's favor layout and returns true so the detector
 * keeps tracking the gesture.
 */
package club.dratenia.mgvoice.m_room.room

import android.view.GestureDetector
import android.view.MotionEvent
import club.dratenia.mgvoice.m_room.widget.FavorLayout

class FavorGestureListener(private val activity: RoomActivity) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        activity.favorLayout?.let {
            FavorLayout.spawnFavor(it, 0)
        }
        return true
    }
}
