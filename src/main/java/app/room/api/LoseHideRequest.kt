package app.room.api

/**
 * The id is passed through unchanged, and the room API answers with a list.
 */
suspend fun loseHide(userLoseId: String) : RoomResponse<List<LoseHide>> {
    return RetrofitClients.getRoomApi().hideRoomOnLost(userLoseId)
}
