/*
 * Fetches a room's summary info from the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.SummaryInfoBean

suspend fun getRoomSummaryInfo(roomId: String): SummaryInfoBean {
    return RetrofitClients.getMiscApi().getRoomSummaryInfo(roomId)
}
