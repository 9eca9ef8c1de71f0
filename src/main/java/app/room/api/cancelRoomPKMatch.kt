/*
 * Cancels a PK session, sending roomId as the value under the session_id key.
 */
package app.room.api

suspend fun cancelRoomPKMatch(roomId: String) =
  RetrofitClients.getMiscApi().cancelRoomPkSession(
    mapOf("session_id" to roomId)
  )
