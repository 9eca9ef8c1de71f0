/*
 * Creates a bean-priced lucky wheel for a room from the creator's settings and returns the
 * server's game model.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.minigame.model.WheelGameModel
import club.dratenia.mgvoice.m_room.room.minigame.model.LuckyWheelCreator

suspend fun createLuckyWheelCoroutine(params: LuckyWheelCreator): WheelGameModel {
    // Same fields as the coin wheel, but the price goes under fee_bean and no coin flag is set.
    val map = hashMapOf(
        "room_id" to params.roomId,
        "type" to params.type.toString(),
        "max_count" to params.maxCount.toString(),
        "fee_bean" to params.bean,
        "is_join" to params.isJoin.toString()
    )
    return RetrofitClients.getMiscApi().createLuckyWheel(map)
}
