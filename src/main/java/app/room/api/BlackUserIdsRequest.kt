/*
 * Fetches a room's blacklisted user ids, passing limit through to the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.BlackUserIdsBean

suspend fun getBlackUserIds(roomId: String, limit: Int): BlackUserIdsBean {
    return RetrofitClients.getMiscApi().getBlackUserIds(roomId,limit)
}
