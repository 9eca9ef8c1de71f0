/*
 * Resets GiftWareHouse on background, moderate or complete memory trims, while configuration
 * changes and low-memory calls do nothing.
 */
package app.core

import club.dratenia.mgvoice.m_room.gift.widget.large.GiftWareHouse
import android.content.ComponentCallbacks2
import android.content.res.Configuration

class AppComponentCallbacks : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onLowMemory() {

    }

    /**
     * Any other level, including TRIM_MEMORY_UI_HIDDEN and the running levels, leaves the
     * warehouse as it is.
     */
    override fun onTrimMemory(level: Int) {
        // 内存回收时清理队列
        if (level == ComponentCallbacks2.TRIM_MEMORY_BACKGROUND ||
            level == ComponentCallbacks2.TRIM_MEMORY_MODERATE ||
            level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE
        ) {
            GiftWareHouse.reset()
        }
    }
}
