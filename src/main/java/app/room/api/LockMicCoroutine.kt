package app.room.api

import java.util.HashMap

/**
 * The Int values in params are passed as they are, not turned into strings.
 */
suspend fun lockMicCoroutine(roomId: String, params: HashMap<String, Int>): BaseResponse {
    return RetrofitClients.getMiscApi().lockRoomMike(roomId, params)
}
