package gift.receiver

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_room.gift.widget.panel.reveiver.GiftPanelReceiverSelectPopup
import club.dratenia.mgvoice.m_room.model.RoomMicBean
import roomcontext.getRoomManager

/**
 * Keeps the receiver popup's "all on the mic" count in step with the room's mics while it is
 * open: the mics in a full room, else the recent users, as the receiver view counts them.
 */
class MicListObserver(private val popup: GiftPanelReceiverSelectPopup) : Observer<List<RoomMicBean>> {
    override fun onChanged(mics: List<RoomMicBean>?) {
        val room = popup.viewRef.get()?.getRoomManager() ?: return
        val micSize = if (room.isFull()) room.getMicList()?.size ?: 0 else room.getRecentUsers()?.size ?: 0
        popup.adapter.data.forEachIndexed { index, item ->
            if (item.sendType == 2 && item.count != micSize) {
                popup.adapter.setData(index, PopupItem(2, micSize, item.desc, item.checked))
            }
        }
    }
}
