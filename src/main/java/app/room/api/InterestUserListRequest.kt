package app.room.api

import club.dratenia.mgvoice.m_room.model.RecommendRooms

/**
 * Takes no arguments and returns the BaseBean from getInterestRooms unchanged.
 */
internal suspend fun getInterestUserList(): RecommendRooms = RetrofitClients.getMiscApi().getInterestRooms()
