/*
 * Cancels a room role for a member id and passes params through unchanged.
 */
package app.room.api

suspend fun cancelUserMember(roomMemberId: String, params: HashMap<String, String>) =
  RetrofitClients.getMiscApi().cancelRoomRole(roomMemberId, params)
