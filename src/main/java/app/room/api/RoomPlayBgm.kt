package app.room.api

/**
 * Only the room id is sent; no track is chosen here.
 */
suspend fun RoomPlayBgm(roomId: String): Any {
    return RetrofitClients.getRoomApi().playRoomMikeBgm(roomId)
}
