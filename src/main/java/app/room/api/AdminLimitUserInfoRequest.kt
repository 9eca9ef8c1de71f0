/*
 * Fetches the current punishment details for one user from the misc API.
 */
package app.room.api

import club.dratenia.mgvoice.m_room.model.LimitUserInfo

suspend fun adminLimitUserInfo(userId: String): LimitUserInfo {
    return RetrofitClients.getMiscApi().getSuperUserPunishEditInfo(userId)
}
