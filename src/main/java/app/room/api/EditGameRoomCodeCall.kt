/*
 * Forwards the caller's map unchanged to editGameTopicCode, so the caller supplies every key.
 */
package app.room.api

suspend fun editGameRoomCode(param: Map<String, String>) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.editGameTopicCode(param)
}
