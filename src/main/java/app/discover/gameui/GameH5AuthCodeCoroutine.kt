/*
 * Requests a game authorization code, stores it, and only then starts the H5 game in the room.
 */
package app.discover.gameui

import app.net.getBAISHUNGameAuthCode
import storage.KeyValueStore
import club.dratenia.mgvoice.core.model.game.H5GameModel
import club.dratenia.mgvoice.m_discover.game.GameFragment

/**
 * H5游戏授权码获取
 */
suspend fun GameFragment.gameH5AuthCodeCoroutine(
    model: H5GameModel,
    width: Int?,
    height: Int
) {
    val result = getBAISHUNGameAuthCode()
    // On failure or missing data the game is not started and no error is shown.
    if (result.isSuccessFulAndDataNotNull()) {
        // 保存授权码
        KeyValueStore.getInstance("").put("baishun_game_auth_code", result.data?.code ?: "")
        // 启动游戏
        startGameInRoom(model, width, height)
    }
}
