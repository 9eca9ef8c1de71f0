/*
 * Submits a punishment edit for one room through the misc API.
 */
package app.room.api


suspend fun adminLimitRoom(roomId: String, punishCode: Int, reasonCode: Int?, desc: String) {
    // In this body map, a null reasonCode is sent as reason 0.
    val params = mapOf(
            "punish_code" to punishCode,
            "reason" to (reasonCode ?: 0),
            "desc" to desc
    )
    RetrofitClients.getMiscApi().createSuperRoomPunishEdit(roomId,params)
}
