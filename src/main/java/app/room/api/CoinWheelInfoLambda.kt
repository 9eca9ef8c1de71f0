/*
 * Loads wheel game info for one room and game, and flags the result as a coin game.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel

suspend fun getCoinWheelInfo(roomId:String,gameId:String): WheelGameModel{
    val reqMap = HashMap<String,String>()
    reqMap["room_id"] = roomId//房间ID
    reqMap["game_id"] = gameId//游戏ID
    return RetrofitClients.getMiscApi().getWheelGameInfo(reqMap).also {
        // Set before the model is returned, so every caller gets it already flagged.
        it.isCoinGameMessgae = true
    }
}
