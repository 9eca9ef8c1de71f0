/*
 * Creates a coin-priced wheel game for a room from the creator's settings.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator
import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel

suspend fun createCoinWheelCoroutine(params: LuckyWheelCreator): WheelGameModel {
    // The creator's bean value is sent under the fee_coin key here.
    val map = hashMapOf(
        "room_id" to params.roomId,
        "type" to params.type.toString(),
        "max_count" to params.maxCount.toString(),
        "fee_coin" to params.bean,
        "is_join" to params.isJoin.toString(),
    )
    // The returned model is flagged as a coin game, which the bean-priced creation path does not
    // do.
    return RetrofitClients.getMiscApi().createWheelGame(map).apply {
        isCoinGameMessgae = true
    }
}
