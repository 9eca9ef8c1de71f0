/*
 * Kind 0 makes every item type 1. Other kinds use the EventItem's type, or 3 when the item or its
 * type is null.
 */
package app.room.ui

import club.dratenia.mgvoice.m_discover.event.EventItem
import com.chad.library.adapter.base.util.MultiTypeDelegate

class RoomItemTypeDelegate(val kind: Int) : MultiTypeDelegate<Any>() {
    override fun getItemType(item: Any?): Int {
        return when (kind) {
            0 -> {
                1
            }
            else -> {
                val data = item as EventItem?
                return data?.type ?: 3
            }
        }
    }
}
