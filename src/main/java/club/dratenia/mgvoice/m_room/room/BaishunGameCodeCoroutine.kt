/*
 * Requests the game auth code and stops on a failed or empty result; otherwise it stores the code,
 * then posts a runnable showing the given game 300 ms later.
 */
package club.dratenia.mgvoice.m_room.room

import club.dratenia.mgvoice.core.model.game.H5GameModel
import app.net.getBAISHUNGameAuthCode
import app.common.withHttpResultContext
import storage.KeyValueStore
import app.room.ShowH5GameRunnable

suspend fun baishunGameCodeCoroutine(model: H5GameModel?, activity: RoomActivity) {
    val result = getBAISHUNGameAuthCode()
    if (!result.isSuccessFulAndDataNotNull()) {
        return
    }
    KeyValueStore.getInstance("")
        .put("baishun_game_auth_code", result.data?.code ?: "")
    model?.let {
        activity.swipeContainer?.postDelayed(ShowH5GameRunnable(activity, it), 300L)
    }
}
