package app.room.api

/**
 * Counterpart of RoomPlayBgm; it likewise sends only the room id.
 */
suspend fun RoomStopBgm(roomId: String): Any {
    return RetrofitClients.getRoomApi().stopRoomMikeBgm(roomId)
}
