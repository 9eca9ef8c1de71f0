/*
 * Sends a ReportUserBeans report about a room's mic to the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.ReportUserBeans

suspend fun reportMike(roomId: String, report: ReportUserBeans) =
  RetrofitClients.getMiscApi().reportRoomMike(roomId, report)
