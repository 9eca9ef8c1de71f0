/*
 * Submits a punishment status change for one user, with the user id carried inside the parameter
 * map given to the misc API.
 */
package app.room.api


suspend fun adminLimitUserEdit(userId: String, punishStatus: Int, reason: Int, reasonDesc: String) {
    val params = mapOf(
            "user_id" to userId,
            "punish_status" to punishStatus,
            "reason" to reason,
            "reason_desc" to reasonDesc
    )
    RetrofitClients.getMiscApi().setSuperUserPunishEdit(params)
}
