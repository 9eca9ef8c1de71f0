package app.room.api

/**
 * room and param are forwarded unchanged, and the response body is untyped.
 */
suspend fun downMic(room: String, param: HashMap<String, String>): RoomResponse<Any> {
    return RetrofitClients.getRoomApi().downRoomMike(room, param)
}
