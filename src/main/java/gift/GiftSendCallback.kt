/*
 * Wraps the reply to a gift send request. Its subscription goes into the lifecycle's disposables,
 * so it is cancelled on destroy. Errors go to onError after the base logging. On success,
 * handleResult casts the reply to GiftMessageBean, calls onGiftSent and posts the discount and
 * account events. Then, if there are recipients, sendInfo and a non-blank chatId, it reports
 * stats.
 */
package gift

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_message.message.IMChatGift
import app.gift2.resolveChannel
import app.ovo.call.GiftSentHandler
import app.ovo.call.NobleLimitErrorHandler
import org.json.JSONObject
import app.quadelio.reportSendGift
import eventbus.EventBus
import app.common.context.AppContextHolder

/**
 * 礼物发送回调的包装类
 */
class GiftSendCallback constructor(
    val onGiftSent: GiftSentHandler,
    val gift: IMChatGift,
    val chatId: String?,
    val lifecycleObserver: GiftDialogLifecycle,
    val category: GiftCategoryItem,
    val onError: NobleLimitErrorHandler,
) : BaseRequestCallback<Any>(2) {
    override fun onSubscribe(disposable: io.reactivex.disposables.Disposable) {
        super.onSubscribe(disposable)
        // Registering here lets GiftDialogLifecycle.onDestroy cancel the request.
        lifecycleObserver.disposables.add(disposable)
    }

    override fun printError(
        e: Throwable?,
        code: Int,
        message: String?,
        json: JSONObject?,
    ) {
        super.printError(e, code, message, json)
        // onError receives the code, message and throwable after the base class has handled them.
        onError(code, message, e)
    }

    override fun handleResult(result: Any) {
        // This throws ClassCastException if the reply is not a GiftMessageBean.
        val g = result as GiftMessageBean
        onGiftSent.invoke(g)
        /** 发送赠送消息通知 */
        g.rechargeDiscount?.let { rechargeDiscount ->
            EventBus.instance.post("send_gift_recharge_discount", rechargeDiscount)
        }
        g.account?.let {
            EventBus.instance.post("tag_account_update", it)
        }
        val map = LinkedHashMap<String, Any>()
        map["gift"] = result.toString()
        // The unit price is picked by type and discount flag: for a bean gift with discountEnable
        // == 1 it is discountBeanPrice, otherwise beanPrice; for other gifts it is discountPrice
        // or price.
        val price = when {
            g.mGiftResBean.isBeanGift -> if (g.mGiftResBean.discountEnable == 1) {
                g.mGiftResBean.discountBeanPrice
            } else {
                g.mGiftResBean.beanPrice
            }

            else -> if (g.mGiftResBean.discountEnable == 1) {
                g.mGiftResBean.discountPrice
            } else {
                g.mGiftResBean.price
            }
        }
        // Returning here skips stats only, because onGiftSent and the events have already run.
        val userList = gift.toUser ?: return
        if (userList.isEmpty()) {
            return
        }
        gift.sendInfo?.let { sendInfo ->
            if (chatId.isNullOrBlank()) {
                // This return leaves handleResult itself, not just the let block.
                return
            }
            val giftAmount = sendInfo.giftAmount
            val sendType = sendInfo.sendType
            TorririxStatReporter.report(AppContextHolder.context, "send_gift_success", map)
            // The current user is dropped from the recipients.
            val targetChatUsers = ArrayList<User>().also { list ->
                userList.forEach {
                    if (it.id != UserCenterManager.getId()) {
                        list.add(it)
                    }
                }
            }
            // The first remaining recipient is used, or "" if every recipient was the current
            // user.
            val targetUserId = if (targetChatUsers.isEmpty()) {
                ""
            } else {
                targetChatUsers[0].id
            }
            // Computed in Long, e.g. realPrice 10 with 3 other recipients and giftAmount 2 gives
            // 60; it is 0 when all recipients were the current user.
            val totalPrice = (g.mGiftResBean.realPrice.toLong() * targetChatUsers.size) * giftAmount
            GiftCategoryItem.ensureInitialized()
            val channelId = resolveChannel("ovo").getGiftPage(category, g.mGiftResBean.id)
            GiftCategoryItem.ensureInitialized()
            // The type sent is "bean" only for biz_type == 7, apart from the isBeanGift check used
            // for price.
            reportSendGift(
                g.mGiftResBean.id,
                totalPrice,
                channelId,
                giftAmount,
                price,
                chatId,
                targetUserId,
                if (g.mGiftResBean.biz_type == 7) "bean" else "coin",
                category.categoryName,
            )
        }
    }

}
