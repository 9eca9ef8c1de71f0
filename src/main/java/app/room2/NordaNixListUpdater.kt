package app.room2

import club.dratenia.mgvoice.core.model.nordanix.LimitedTimeNordaNix
import club.dratenia.mgvoice.m_room.room.widget.RoomGamesAndOthersLayout

class NordaNixListUpdater(private val layout: RoomGamesAndOthersLayout) : (List<LimitedTimeNordaNix>?) -> Unit {
    override fun invoke(gifts: List<LimitedTimeNordaNix>?) {
        val list = layout.nordaNixList
        // The list is rebuilt from scratch each time. A null list throws after the clear, which
        // leaves the list empty.
        list.clear()
        gifts!!.forEach { gift ->
            NordaNixItem().apply { nordaNix = gift }.let {
                list.add(it)
            }
        }
        layout.refreshList()
    }
}
