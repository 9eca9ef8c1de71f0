/*
 * Tells the multi-type adapter which layout a settings item uses by returning the item's own type
 * value.
 */
package club.dratenia.mgvoice.m_room.room.settings

import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsActivity.Item
import com.chad.library.adapter.base.util.MultiTypeDelegate

class ItemTypeDelegate : MultiTypeDelegate<Item>() {
    override fun getItemType(entity: Item): Int {
        return entity.type
    }

}
