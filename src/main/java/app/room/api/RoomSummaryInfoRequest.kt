package app.room.api

/**
 * Only the room id is sent; the response is returned as ResponseBean unchanged.
 */
suspend fun getRoomSummaryInfo(roomId: String): ResponseBean<RoomSummaryInfo> {
    return RetrofitClients.getMiscApi().getRoomSummaryInfo(roomId)
}
