package app.room.api

import club.dratenia.mgvoice.m_room.model.ReqJoinRedPacket

/**
 * The request object is handed to rpJoin as is.
 */
internal suspend fun reqJoinRedPacket(req: ReqJoinRedPacket): BaseBean = RetrofitClients.getRoomApi().rpJoin(req)
