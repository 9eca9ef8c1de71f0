package app.room.api

import app.net.ApiServices

/**
 * This request goes through ApiServices, not RetrofitClients like the other room requests.
 */
suspend fun getRoomShareInfo(roomId: String): ResponseBean<RoomShareInfo> {
    return ApiServices.getService().getRoomShareInfo(roomId)
}
