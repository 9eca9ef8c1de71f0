/*
 * Suspend wrappers that each run one ApiServices call inside withHttpResultContext and return what
 * that block produces. Most simply forward their arguments. Some build request beans or string
 * maps from their parameters. followUser also posts a relation event and refreshes a cached
 * relation.
 */
package app.net

import app.common.withHttpResultContext
import eventbus.EventBus
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.model.ReqSaSendMicCountBean
import club.dratenia.mgvoice.core.model.ReqSaSendUniqueIDBean
import club.dratenia.mgvoice.core.model.RelationWithIM

/**
 * 加好友
 */
suspend fun followUser(
    userId: String
): CoroutineHttpResult<RelationWithIM> =
    withHttpResultContext {
        // apply runs the side effects on the response and still returns the response itself as the
        // block's value.
        ApiServices.getService().followUser(userId).apply {
            // A missing relationBean or a null is_follow counts as not followed, so no event is
            // posted.
            val isAddUserSuccess = this.relationBean?.is_follow ?: false
            if (isAddUserSuccess) {
                // Subscribers to TAG_RELATION_WITH_USER receive the pair (userId, true).
                EventBus.instance.post("TAG_RELATION_WITH_USER",Pair(userId, true))
            }
            // The cached relation for rel_uid is updated only if UserCenterManager already holds
            // one; otherwise nothing is stored.
            relationBean?.let {
                UserCenterManager.getRelation(it.rel_uid)?.update(it)
            }
        }
    }

/**
 * 更新当前用户送超级管理员麦时间
 */
suspend fun reqSaSendMicCount(userId: String, time: Int) =
    withHttpResultContext {
        ApiServices.getService().sendSuperAdminMicCount(ReqSaSendMicCountBean(userId, time))
    }

/**
 * 获取百顺游戏auth code
 */
suspend fun getBAISHUNGameAuthCode() =
    withHttpResultContext {
        ApiServices.getService().genBaiShunAuthCode()
    }

/**
 * 获取超级管理员禁麦发放记录
 */
suspend fun reqSaSendMicCountRecords() =
    withHttpResultContext {
        ApiServices.getService().getSuperAdminMicLogs()
    }

/**
 * 获取发现页游戏面板列表数据
 */
suspend fun getDiscoverGamePanelList() =
    withHttpResultContext {
        ApiServices.getService().getGameList()
    }

/**
 * 超级管理员赠送uniqueId
 */
suspend fun reqSaSendUniqueID(userId: String, uniqueId: String) =
    withHttpResultContext {
        // The third constructor argument is the constant 1, the same for every call.
        ApiServices.getService().sendSuperAdminUniqueId(
            ReqSaSendUniqueIDBean(
                userId,
                uniqueId,
                1
            )
        )
    }

/**
 * 获取勋章详情
 */
suspend fun getMedalGiftDesc(gift_id: Long) =
    withHttpResultContext {
        ApiServices.getService().getMedalGiftDescription(gift_id)
    }

/**
 * 发送欢迎礼物
 */
suspend fun reqSendWelcomeGift(toUserId: String, giftId: Int, bizType: Int) =
    withHttpResultContext {
        // The body map carries only strings, so giftId and bizType are converted with toString;
        // for example, giftId 42 becomes "42".
        ApiServices.getService().sendSuperAdminGift(
            hashMapOf(
                "store_id" to giftId.toString(),
                "to_user_id" to toUserId,
                "biz_type" to bizType.toString()
            )
        )
    }

/**
 * 获取我的活动
 */
suspend fun getMineActivity() =
    withHttpResultContext {
        ApiServices.getService().getMyParties()
    }

/**
 * 签到抽奖
 */
suspend fun reqSignInLuckyDraw() =
    withHttpResultContext {
        ApiServices.getService().drawSignInLucky()
    }

/**
 * 获取我的账户详情
 */
suspend fun getMyAccountDetail() =
    withHttpResultContext {
        ApiServices.getService().fetchMyAccountDetail()
    }

/**
 * 领取 注册有礼 礼包
 */
suspend fun reqUserNewGiftPackReceive(inviteCode: String) =
    withHttpResultContext {
        ApiServices.getService().claimNewcomerGiftPack(hashMapOf("invite_code" to inviteCode))
    }

/**
 * 获取当前与用户的关系
 */
suspend fun getRelationWithUser(userId: String) =
    withHttpResultContext {
        ApiServices.getService().getRelation(userId)
    }

/**
 * 房间锁验证
 */
suspend fun roomLockVerify(bodyParams: HashMap<String, String>) =
    withHttpResultContext {
        // bodyParams is passed to the service unchanged, so the caller builds the whole request
        // body.
        ApiServices.getService().verifyRoomLock(bodyParams)
    }

/**
 * 获取超级管理员发麦次数信息
 */
suspend fun getSaSendMicCountInfo() =
    withHttpResultContext {
        // Both arguments are fixed at 3 and take no input from the caller.
        ApiServices.getService().getSuperAdminRightData(3, 3)
    }

/**
 * 查找ID
 */
suspend fun saSearchID(searchId: String) =
    withHttpResultContext {
        ApiServices.getService().searchSuperAdminUser(searchId)
    }
