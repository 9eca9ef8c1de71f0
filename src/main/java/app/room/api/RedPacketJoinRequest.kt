package app.room.api

import club.dratenia.mgvoice.m_room.model.RspJoinRedPacket
import club.dratenia.mgvoice.m_room.model.ReqJoinRedPacket

/**
 * The request object is handed to joinRedPacket as is.
 */
internal suspend fun reqJoinRedPacket(req: ReqJoinRedPacket): RspJoinRedPacket = RetrofitClients.getMiscApi().joinRedPacket(req)
