/*
 * Replaces the layout's gift pack list with one GiftPackItem per received pack, in order, then
 * refreshes the layout.
 */
package app.room2

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeGiftPack
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

class GiftPackListUpdater(private val layout: RoomGamesAndOthersLayout) : (List<LimitedTimeGiftPack>?) -> Unit {
    override fun invoke(gifts: List<LimitedTimeGiftPack>?) {
        val list = layout.giftPackList
        list.clear()
        // A null list throws at !!, and by then the old items have already been cleared.
        gifts!!.forEach { gift ->
            GiftPackItem().apply { giftPack = gift }.let {
                list.add(it)
            }
        }
        layout.refreshList()
    }
}
