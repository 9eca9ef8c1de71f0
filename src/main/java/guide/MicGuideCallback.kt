package guide

import app.guide.MiniRoomCloseCallback
import app.room.dialogs.RoomGuideHandler
import club.dratenia.mgvoice.m_room.room.RoomActivity

/**
 * The mic guide's confirm: takes the open seat at [index] that the guide points at, as a tap on
 * that seat would.
 */
class MicGuideCallback(private val handler: RoomGuideHandler, private val index: Int) :
    MiniRoomCloseCallback {

    override fun onClose() {
        val activity = handler.roomModel.contextRef.get() as? RoomActivity ?: return
        activity.micContainerHolder?.micContainer?.onMicClicked(index, 4)
    }
}
