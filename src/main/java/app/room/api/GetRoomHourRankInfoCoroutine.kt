/*
 * Fetches hourly rank info for a room; the return type follows the API call.
 */
package app.room.api

suspend fun getRoomHourRankInfoCoroutine(roomId: String) = RetrofitClients.getMiscApi().getRoomHourRankInfo(roomId)
