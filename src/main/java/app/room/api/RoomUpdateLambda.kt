/*
 * Fetches a room by id, and the return type is inferred from getRoom.
 */
package app.room.api

suspend fun getRoomUpdate(roomId:String) =
    RetrofitClients
        .getMiscApi()
        .getRoom(roomId)
