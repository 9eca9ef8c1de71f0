package app.room

import androidx.lifecycle.lifecycleScope
import app.common.withHttpResultContext
import app.room.api.ChatListClearRequest
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_room.room.RoomActivity
import kotlinx.coroutines.launch

class ClearChatConfirmListener(val activity: RoomActivity) : ConfirmDialog.ButtonListener() {
    override fun onOk(dialog: ConfirmDialog): Boolean {
        // Bound to the activity's lifecycleScope, so the request is cancelled if the activity is
        // destroyed. The result is not used here.
        activity.lifecycleScope.launch {
            val roomId = activity.roomId
            withHttpResultContext(ChatListClearRequest(roomId = roomId))
        }
        // Returns without waiting for the request to finish.
        return false
    }
}
