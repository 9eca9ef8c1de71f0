package app.room.api

/**
 * matchId goes straight to matchRoomTopic without any range check.
 */
suspend fun getRoomMatchResult(matchId: Int): RoomResponse<MatchRoomResultBean> {
    return RetrofitClients.getRoomApi().matchRoomTopic(matchId)
}
