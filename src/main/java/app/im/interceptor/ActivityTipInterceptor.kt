/*
 * Message interceptor that turns activity tip messages into EventBus posts, then always forwards
 * the message down the chain. The sign-in award flag and the activity or room support tip are
 * posted separately, each only when present.
 */
package app.im.interceptor

import eventbus.EventBus
import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMCommonActivityTipMessage

/**
 * 签到拦截器
 */
class ActivityTipInterceptor : MessageInterceptor {

    override fun intercept(chain: MessageChain): IMBaseMessage {
        val message = chain.message
        if (message is IMCommonActivityTipMessage) {
            message.data?.let {
                if (it.isCollectAward != null) {
                    EventBus.post("tag_daily_sign_in_lucky_package_red", it.isCollectAward!!)
                }
                if (it.activity_tip != null || it.room_support_info != null) {
                    EventBus.post("tag_common_room_activity_tip", it)
                }
            }

        }
        return chain.proceed(message)
    }
}
