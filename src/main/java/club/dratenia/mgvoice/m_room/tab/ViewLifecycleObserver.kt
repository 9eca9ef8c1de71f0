package club.dratenia.mgvoice.m_room.tab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import roomcache.RoomCacheManager

class ViewLifecycleObserver : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        RoomCacheManager.clear()
    }
}
