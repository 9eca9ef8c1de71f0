/*
 * Passes channelId and page by position to selectRoomUsers and returns a ListBeanResponse of
 * RoomMemberBean.
 */
package app.room.api

import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.m_room.model.RoomMemberBean

internal suspend fun getUsers(channelId: String, page: String): ListBeanResponse<RoomMemberBean> = RetrofitClients.getMiscApi().selectRoomUsers(channelId, page)
