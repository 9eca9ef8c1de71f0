/*
 * Forwards caller-built parameters unchanged to the game topic code lock endpoint.
 */
package app.room.api

suspend fun lockGameRoomCodeCoroutine(params: Map<String, String>): Any {
    return RetrofitClients.getMiscApi().lockGameTopicCode(params)
}
