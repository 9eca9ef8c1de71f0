/*
 * Sends roomId and type to claimRoomFreeGift, with type passed as the string "count", so 3L
 * becomes "3".
 */
package app.room.api

import java.util.HashMap

internal suspend fun claimRoomFreeGift(roomId: String, type: Long) = RetrofitClients.getMiscApi().claimRoomFreeGift(
    HashMap<String, String>().apply {
        put("room_id", roomId)
        put("count", type.toString())
    }
)
