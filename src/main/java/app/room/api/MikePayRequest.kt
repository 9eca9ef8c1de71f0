/*
 * Sends pos as "mic_id" and type as "days" to payRoomMike, and both values stay Ints in the map.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.RoomMikePayResponse

internal suspend fun reqRoomMikePay(pos: Int, type: Int): RoomMikePayResponse = RetrofitClients.getMiscApi().payRoomMike(
    mapOf(
        "mic_id" to pos,
        "days" to type
    )
)
