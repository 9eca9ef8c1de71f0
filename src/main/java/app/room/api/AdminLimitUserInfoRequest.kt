package app.room.api

/**
 * Only the user id is sent; the result is a PermissionLimitPerson.
 */
suspend fun adminLimitUserInfo(userId: String): ResponseBean<PermissionLimitPerson> {
    return RetrofitClients.getMiscApi().getSuperUserPunishEditInfo(userId)
}
