/*
 * Verifies a room lock token by sending the room id and token in one map.
 */
package app.room.api

suspend fun verifyRoomLockToken(roomId: String, roomLockToken: String) =
  RetrofitClients.getMiscApi().verifyRoomLockToken(hashMapOf("room_id" to roomId, "room_lock_token" to roomLockToken))
