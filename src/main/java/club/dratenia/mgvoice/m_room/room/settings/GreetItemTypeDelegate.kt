/*
 * Lets the multi-type greet adapter choose each row's layout from the item's own type value.
 */
package club.dratenia.mgvoice.m_room.room.settings

import com.chad.library.adapter.base.util.MultiTypeDelegate

class GreetItemTypeDelegate : MultiTypeDelegate<RoomGreetListActivity.GreetItem>() {
    override fun getItemType(item: RoomGreetListActivity.GreetItem): Int {
        return item.type
    }
}
