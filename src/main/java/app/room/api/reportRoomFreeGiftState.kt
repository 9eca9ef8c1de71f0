/*
 * Reports a room's free gift status; the integer is sent as a string under the action key.
 */
package app.room.api

suspend fun reportRoomFreeGiftState(roomId: String, status: Int) =
  RetrofitClients.getMiscApi().reportRoomFreeGift(
    hashMapOf("room_id" to roomId, "action" to status.toString())
  )
