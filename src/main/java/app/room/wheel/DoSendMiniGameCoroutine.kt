/*
 * Sends the chosen mini game to a room. On success the panel hides; otherwise the server's error
 * message is posted through RouteHelper.
 */
package app.room.wheel

import club.dratenia.mgvoice.core.model.game.MiniGameModel
import club.dratenia.mgvoice.m_room.room.minigame.widget.MiniGamePanel
import app.common.withHttpResultContext
import app.room.api.sendMiniGameCoroutine
import app.about.handlers.RouteHelper

internal suspend fun doSendMiniGame(
    roomId: String?,
    model: MiniGameModel,
    panel: MiniGamePanel
) {
    // roomId must be non-null, because the !! throws before any request is made.
    val result = withHttpResultContext {
        sendMiniGameCoroutine(
            roomId!!,
            model.gameType
        )
    }
    if (result.successFul) {
        panel.hide()
    } else {
        RouteHelper.postEvent(result.errMsg)
    }
}
