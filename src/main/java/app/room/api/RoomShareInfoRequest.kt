/*
 * Fetches a room's share info, using the ApiServices client instead of RetrofitClients.
 */
package app.room.api

import app.net.ApiServices
import club.dratenia.mgvoice.core.model.RoomShareInfoBean

suspend fun getRoomShareInfo(roomId: String): RoomShareInfoBean {
    return ApiServices.getService().getRoomShareInfo(roomId)
}
