/*
 * Fetches room share data for instant messages, forwarding the caller's params map unchanged.
 */
package app.room.api

import club.dratenia.mgvoice.core.model.ShareRoomForIMBean

suspend fun getRoomShareIMInfo(roomId: String, params: Map<String, String>): ShareRoomForIMBean {
    return RetrofitClients.getMiscApi().shareRoomForIm(roomId,params)
}
