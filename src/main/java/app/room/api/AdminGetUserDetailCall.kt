/*
 * Returns getUserBanDetail's result for the given user id, passed straight through.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.UserBanDetail

suspend fun adminGetUserDetail(getUserDetailId: String) = run {
    val miscApi = RetrofitClients.getMiscApi()
    miscApi.getUserBanDetail(getUserDetailId)
}
