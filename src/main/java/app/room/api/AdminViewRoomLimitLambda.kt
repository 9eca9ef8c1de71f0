/*
 * Passes the room id straight to getSuperRoomPunishEditInfo and returns whatever it yields.
 */
package app.room.api

//获取超管禁封信息
suspend fun adminViewRoomLimit(roomId: String): Any {
    return RetrofitClients.getMiscApi().getSuperRoomPunishEditInfo(roomId)
}
