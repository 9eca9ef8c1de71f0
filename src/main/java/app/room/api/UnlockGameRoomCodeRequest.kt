/*
 * Forwards the caller's params to the misc API's game topic code unlock endpoint and returns the
 * untyped result.
 */
package app.room.api

suspend fun unLockGameRoomCode(params: Map<String, String>): Any {
    return RetrofitClients.getMiscApi().unlockGameTopicCode(params)
}
