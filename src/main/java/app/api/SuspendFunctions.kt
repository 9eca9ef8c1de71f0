/*
 * Wraps medal and user endpoints from ApiServiceHolder as top-level suspend functions, so
 * coroutine callers never touch the service objects. Most functions pass their arguments straight
 * through, while a few first build the request's parameter map. The block and unblock calls also
 * push the returned relation into UserCenterManager, keeping any existing local relation in step
 * with the response. No state is kept here, and each call reads ApiServiceHolder when it runs.
 */
package app.api

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.WealthInfo
import club.dratenia.mgvoice.core.model.ReqSaveWearingMedals
import club.dratenia.mgvoice.core.model.RelationWithIM
import club.dratenia.mgvoice.m_userhome.model.UserPrivacyRequestBean

suspend fun levelWealthInfo(): WealthInfo {
    return ApiServiceHolder.medalApi.getWealthInfo()
}

suspend fun setUserPrivacy(userPrivacyRequestBean: UserPrivacyRequestBean):Any? {
    return ApiServiceHolder.medalApi.setUserPrivacy(userPrivacyRequestBean)
}

suspend fun activeMedal(medalId: Int, medalLevelId: Int): Any? {
    // Both ids stay Int, so this is a Map<String, Int> rather than the string maps used by the
    // greeting and CP calls.
    val paramsMap = mapOf(
        "medal_id" to medalId,
        "medal_level_id" to medalLevelId
    )
    return ApiServiceHolder.medalApi.activeMedalLevel(paramsMap)
}

suspend fun unBlackUser(uid: String): RelationWithIM {
    return ApiServiceHolder.medalApi.unblackUser(uid).also {
        // When relationBean is null nothing local changes. Otherwise the relation
        // UserCenterManager already holds for rel_uid is updated with the new bean. No entry is
        // created if none exists, and the response is returned as received.
        it.relationBean?.apply {
            UserCenterManager.getRelation(rel_uid)?.update(this)
        }
    }
}

suspend fun blackUser(uid: String): RelationWithIM {
    return ApiServiceHolder.medalApi.blackUser(uid).also {
        // Same sync as unBlackUser, so only an existing relation for rel_uid is updated.
        it.relationBean?.apply {
            UserCenterManager.getRelation(rel_uid)?.update(this)
        }
    }
}

suspend fun updateUserGreetText(
    greetText: String, tmpMsgId: Long
): Any? {
    val paramsMap = HashMap<String, String>()
    // A tmpMsgId of 0 leaves out the id key. For example, 42 sends id "42" plus greet_txt, while 0
    // sends greet_txt alone.
    if (tmpMsgId != 0L) {
        paramsMap["id"] = tmpMsgId.toString()
    }
    paramsMap["greet_txt"] = greetText
    return ApiServiceHolder.userApi.updateGreetText(paramsMap)
}

suspend fun changeShowId(showId: String): Any? {
    return ApiServiceHolder.userApi.toggleNobleBeauty(
        mapOf("show_id" to showId)
    )
}

suspend fun updateWearingMedals(
    reqSaveWearingMedals: ReqSaveWearingMedals
):Any? {
    return ApiServiceHolder.medalApi.saveWearingMedals(reqSaveWearingMedals)
}

suspend fun cpDetails(cpId: Int) = ApiServiceHolder.userApi.getCpDetail(cpId)

/**
 * The map holds only Strings, so keepsakeId goes out as its decimal text, with 7 becoming "7".
 */
suspend fun cpInvite(toUid: String, keepsakeId: Int) = ApiServiceHolder.userApi.sendCpInvite(
    hashMapOf(
        "to_uid" to toUid,
        "keepsake_id" to keepsakeId.toString()))

suspend fun cpSelectShowingCp(cpId: Int) = ApiServiceHolder.userApi.selectCp(
    hashMapOf("cp_id" to cpId.toString()))

suspend fun cpSuperRankInfo(uid: String) = ApiServiceHolder.userApi.getCpSuperRankInfo(uid)

suspend fun cpUnbind(cpId: Int) = ApiServiceHolder.userApi.unbindCp(
    hashMapOf("cp_id" to cpId.toString()))


// 问候语选项同步到后台
suspend fun createUserGreetText(greetText: String) =
    ApiServiceHolder.userApi.createGreetText(hashMapOf("greet_txt" to greetText))

suspend fun delUserGreetText(
    greetText: String?, tmpMsgId: Long
): Any? {
    val paramsMap = HashMap<String, String>()
    // Same id rule as updateUserGreetText. Because greetText may be null here, a null text with id
    // 0 sends status alone.
    if (tmpMsgId != 0L) {
        paramsMap["id"] = tmpMsgId.toString()
    }
    if (greetText != null) {
        paramsMap["greet_txt"] = greetText
    }

    // This fixed status is the only thing that sets the request apart from updateUserGreetText's,
    // since both use updateGreetText.
    paramsMap["status"] = "1"
    return ApiServiceHolder.userApi.updateGreetText(paramsMap)
}

/**
 * The caller builds the whole map, and it is passed on unchanged.
 */
suspend fun diamondExchange(params: HashMap<String, Any>) = ApiServiceHolder.medalApi.exchangeDiamond(params)

/**
 * 用户主页网络接口的挂起函数封装
 */

suspend fun getCpInfo(userId: String?) = ApiServiceHolder.userApi.getCpInfo(userId)

suspend fun getMedalCategoryList() = ApiServiceHolder.medalApi.getMedalCategories()

suspend fun getMedalDetails(
    medalId: Int
) = ApiServiceHolder.medalApi.getMedalDetails(medalId)

suspend fun getMedalList(
    categoryId: Int,
    isPersonal: Int
) = run {
    // Both values stay Int, giving a HashMap<String, Int>.
    val params = hashMapOf("category_id" to categoryId, "is_personal" to isPersonal)
    ApiServiceHolder.medalApi.getMedalCategoryList(params)
}

suspend fun getMedalRankingList(rankingType: Int) =
    ApiServiceHolder.medalApi.getMedalRanks(rankingType)

suspend fun getMedalUserHomeData(userId: String) =
    ApiServiceHolder.medalApi.getUserMedals(userId)

suspend fun getNobleCoin(
    params: Map<String, String>
) = ApiServiceHolder.userApi.getNobleCoin(params)

suspend fun getUserGreetTextList() = ApiServiceHolder.userApi.getGreetTextList()

suspend fun getUserPrivacy() = ApiServiceHolder.medalApi.getUserPrivacy()

suspend fun getUserUnreadCount() = ApiServiceHolder.userApi.getUnread()

suspend fun getUserVehicleListSuspend(userId: String) =
    ApiServiceHolder.medalApi.getVehicleStoreList(userId)

suspend fun levelMission() = ApiServiceHolder.medalApi.getLevelMissionConfig()

suspend fun levelPrivilege() = ApiServiceHolder.medalApi.getLevelPrivilegeConfig()

suspend fun levelUserInfo() = run {
    // The id is read from UserCenterManager at call time, so the progress fetched is for whichever
    // user is current then.
    val userId = UserCenterManager.getId()
    ApiServiceHolder.medalApi.getUserWithLevelProgress(userId, 1)
}
