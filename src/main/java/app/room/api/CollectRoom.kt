/*
 * Suspends while the misc API's collectRoom call runs with the room id, returning its result.
 */
package app.room.api

suspend fun CollectRoom(roomId: String): Any {
    return RetrofitClients.getMiscApi().collectRoom(
        roomId
    )
}
