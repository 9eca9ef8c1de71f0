package app.fenrilia.listeners

import android.app.Activity
import android.content.Intent
import app.common.withHttpResultContext
import app.net.pkMatchCheckRequest
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.m_room.room.minigame.roompk.PKSearchRoomActivity

/**
 * Coroutine steps: sends the request for the chosen room and, on success,
 * returns the room to the caller as the activity result.
 */
class PKSearchJoinTask(
    private val bean: FullRoomBean,
    private val activity: PKSearchRoomActivity
) {
    suspend fun invokeSuspend() {
        val roomId = bean.id.toString()
        val result = withHttpResultContext { pkMatchCheckRequest(roomId) }
        // The request suspends. If the activity finished or was destroyed meanwhile, no toast is
        // shown and no result is set.
        if (activity.isFinishing || activity.isDestroyed) return
        result.simpleErrorToast()
        // Only a successful result with non-null data returns the room. Any other result leaves
        // the screen open.
        if (result.isSuccessFulAndDataNotNull()) {
            val intent = Intent()
            intent.putExtra("room", bean)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
