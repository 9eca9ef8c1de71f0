package app.api

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

/**
 * 用户主页网络接口的挂起函数封装
 */

suspend fun getCpInfo(userId: String?) = ApiServiceHolder.userApi.getCpInfo(userId)

suspend fun getMedalCategoryList() = ApiServiceHolder.medalApi.getMedalCategories()

suspend fun getMedalDetails(
    medalId: Int
) = ApiServiceHolder.medalApi.getMedalDetails(medalId = medalId)

suspend fun getMedalList(
    categoryId: Int,
    isPersonal: Int
) = run {
    // Keys are sent exactly as written, so renaming them changes the request. isPersonal stays an
    // Int rather than a Boolean.
    val params = hashMapOf("category_id" to categoryId, "is_personal" to isPersonal)
    ApiServiceHolder.medalApi.getMedalCategoryList(params)
}

suspend fun getMedalRankingList(rankingType: Int) =
    ApiServiceHolder.medalApi.getMedalRanks(rankingType = rankingType)

suspend fun getMedalUserHomeData(userId: String) =
    ApiServiceHolder.medalApi.getUserMedals(userId = userId)

suspend fun getNobleCoin(
    params: Map<String, String>
) = ApiServiceHolder.userApi.getNobleCoin(params)

suspend fun getUserGreetTextList() = ApiServiceHolder.userApi.getGreetTextList()

suspend fun getUserPrivacy() = ApiServiceHolder.medalApi.getUserPrivacy()

suspend fun getUserUnreadCount() = ApiServiceHolder.userApi.getUnread()

suspend fun getUserVehicleListSuspend(userId: String) =
    ApiServiceHolder.medalApi.getVehicleStoreList(userId = userId)

suspend fun levelMission() = ApiServiceHolder.medalApi.getLevelMissionConfig()

suspend fun levelPrivilege() = ApiServiceHolder.medalApi.getLevelPrivilegeConfig()

/**
 * The id comes from UserCenterManager, not the caller, so this only loads that user's level
 * progress; type is always 1.
 */
suspend fun levelUserInfo() = run {
    val userId = UserCenterManager.getId()
    ApiServiceHolder.medalApi.getUserWithLevelProgress(userId = userId, type = 1)
}
