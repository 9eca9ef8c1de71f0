/*
 * Fetches the boss seat state for a room from the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.room.boss.model.BossSeatModel

suspend fun getBossSeatInfo(roomId: String): BossSeatModel {
    return RetrofitClients.getMiscApi().getBossSeatInfo(roomId)
}
