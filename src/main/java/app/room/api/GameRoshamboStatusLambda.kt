/*
 * Queries the roshambo status for one game in a room through the misc API.
 */
package app.room.api

suspend fun getGameRoshamboStatus(roomId: String,gameId: String): Any?{
    return RetrofitClients.getMiscApi().getRoshamboStatus(roomId,gameId)
}
