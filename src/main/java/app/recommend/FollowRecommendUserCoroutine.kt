/*
 * Follows a recommended user through the API and then updates the recommendation item. On success
 * it shows a toast and records a "follow" stat event for the message-page scene. If the response
 * carries a replacement recommendation with a non-empty id, that user takes the old user's place
 * in IMRecommendPlaceHolder and is bound to the item. Otherwise, including when no replacement
 * comes back, the original user is marked followed. On failure, code 3002 also marks the user
 * followed, and the error is always logged.
 */
package app.recommend

import android.text.TextUtils
import app.api2.ApiProvider
import app.common.withHttpResultContext
import logging.Logger
import toast.ToastUtil
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.m_message.model.IMFollowResult
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.model.RecommendUser
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMRecommendItem
import java.util.LinkedHashMap

internal suspend fun followRecommendUser(user: RecommendUser, position: Int, item: IMRecommendItem) {
    // The request sends the target's id as to_uid and the item's list position as seat_num.
    val result = withHttpResultContext {
        ApiProvider.api.followRecommend(mapOf("to_uid" to user.id, "seat_num" to position))
    } as CoroutineHttpResult<IMFollowResult>

    // The button is reset to the unfollowed look first. Each branch below then decides whether it
    // shows as followed.
    item.followButton?.showUnfollowed()
    if (result.isSuccessFulAndDataNotNull()) {
        ToastUtil.show(R.string.follow_success)
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["torririx_operateType_var"] = "follow"
        map["torririx_beUserId_var"] = user.id
        map["torririx_followScene_var"] = "messagePageRecom"
        SalamStatManager.getInstance().statEvent("torririx_followOperate", map)
        result.data?.recommend?.also {
            if (!TextUtils.isEmpty(it.id)) {
                IMRecommendPlaceHolder.replaceUser(user, RecommendUser(it))
                // The item is rebound with a fresh RecommendUser rather than the one stored in the
                // placeholder.
                item.bind(RecommendUser(it))
            } else {
                user.followed = true
                item.followButton?.showFollowed()
            }
        } ?: run {
            user.followed = true
            item.followButton?.showFollowed()
        }
    } else {
        // 3002: the user is already followed
        if (result.code == 3002) {
            user.followed = true
            item.followButton?.showFollowed()
        }
        Logger.e(result.errMsg)
    }
}
