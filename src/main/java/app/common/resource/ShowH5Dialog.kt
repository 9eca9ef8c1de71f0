/*
 * Requests a game auth code and, only on a successful result with data, stores the code in
 * key-value storage before opening the game in the panel. On failure nothing happens.
 */
package app.common.resource

import app.common.withHttpResultContext
import app.net.getBAISHUNGameAuthCode
import storage.KeyValueStore
import club.dratenia.mgvoice.core.dialog.DialogGamePanel
import club.dratenia.mgvoice.core.model.game.GameList

suspend fun showH5Dialog(dialogGamePanel: DialogGamePanel, gameBean: GameList, hotPosition: Int?) {
    val result = getBAISHUNGameAuthCode()
    if (result.isSuccessFulAndDataNotNull()) {
        // A null code in the data is stored as an empty string.
        KeyValueStore.getInstance("").put("baishun_game_auth_code", result.data?.code ?: "")
        dialogGamePanel.openGame(gameBean, hotPosition)
    }
}
