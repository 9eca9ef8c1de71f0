package app.room.api

/**
 * room and param are forwarded unchanged to setRoomAdmin.
 */
suspend fun setUserManager(room: String, param: HashMap<String, String>): RoomResponse<Any> {
    return RetrofitClients.getRoomApi().setRoomAdmin(room, param)
}
