/*
 * Sends the room id to the misc API's getRoomLuckyBagList call and returns its result.
 */
package app.room.api

suspend fun RedPacketListFetch(roomId: String): Any {
    return RetrofitClients.getMiscApi().getRoomLuckyBagList(
        roomId
    )
}
