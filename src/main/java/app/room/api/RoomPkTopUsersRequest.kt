package app.room.api

/**
 * Needs both the room id and the PK id to select the top users.
 */
suspend fun queryRoomPKTopUsers(roomId: String, pkId: String): ResponseBean<UsersTopBean> {
    return RetrofitClients.getMiscApi().getRoomPkTopUsers(roomId,pkId)
}
