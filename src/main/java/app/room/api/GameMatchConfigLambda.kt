/*
 * Fetches the game topic config from the misc API and returns it untyped.
 */
package app.room.api

suspend fun getGameMatchConfig(): Any? {
    return RetrofitClients.getMiscApi().getGameTopicConfig()
}
