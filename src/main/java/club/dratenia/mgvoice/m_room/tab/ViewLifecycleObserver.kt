/*
 * Clears RoomInfoCache when the observed lifecycle reaches destroyed.
 */
package club.dratenia.mgvoice.m_room.tab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ViewLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        RoomInfoCache.instance.reset()
    }
}
