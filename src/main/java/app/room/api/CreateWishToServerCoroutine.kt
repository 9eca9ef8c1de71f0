/*
 * Posts a wish list request for a room and returns the created wish data from the server.
 */
package app.room.api

import club.dratenia.mgvoice.core.model.WishDataBean
import club.dratenia.mgvoice.core.model.CreateWishRequest

suspend fun createWishToServerCoroutine(
    roomId: String,
    request: CreateWishRequest
): WishDataBean {
    return RetrofitClients.getMiscApi().createWishList(roomId, request)
}
