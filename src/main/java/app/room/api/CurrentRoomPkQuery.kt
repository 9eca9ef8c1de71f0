package app.room.api

/**
 * The payload type is left open, so the response is ResponseBean of star.
 */
suspend fun queryCurrentRoomPK(roomId: String, pkId: String): ResponseBean<*> {
    return RetrofitClients.getMiscApi().getRoomPkSession(roomId,pkId)
}
