/*
 * Suspends on clearRoomChat with a one-entry map that holds channelId under "room_id".
 */
package app.room.api

internal suspend fun clearRoomChatList(channelId: String): Any = RetrofitClients.getMiscApi().clearRoomChat(
    hashMapOf(
        "room_id" to channelId
    )
)
