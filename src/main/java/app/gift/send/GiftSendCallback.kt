/*
 * Handles the server reply to one chat gift send made by GiftSendErrorHandler.sendGift. A failure
 * is logged by the base class and passed to errorCallback with its code and message. A success
 * passes the GiftMessageBean to successCallback and posts any recharge discount or account update
 * on EventBus. After that, stats are reported only if the gift has receivers and send info and
 * entrancePosition is neither null nor blank.
 */
package app.gift.send

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_login.BaseRequestCallback
import club.dratenia.mgvoice.m_message.message.IMChatGift

import app.gift2.resolveChannel

import app.chat.handlers2.GiftSendFailureCallback
import app.chat.handlers2.GiftSendSuccessCallback

import app.common.context.AppContextHolder
import app.common.context.DateFormatter

import org.json.JSONObject

import eventbus.EventBus

/**
 * entrancePosition is the "form" from sendGift. A null or blank value turns off all stat reporting
 * in handleResult.
 */
class GiftSendCallback(
    val successCallback: GiftSendSuccessCallback,
    val gift: IMChatGift,
    val entrancePosition: String?,
    errorHandler: GiftSendErrorHandler,
    val category: GiftCategoryItem,
    val errorCallback: GiftSendFailureCallback
) : BaseRequestCallback<Any>(2) {
    override fun printError(t: Throwable, code: Int, message: String, json: JSONObject?) {
        super.printError(t, code, message, json)
        // The base class logs first, then the failure goes to the caller's callback.
        this.errorCallback(code, message, t)
    }

    override fun handleResult(bean: Any?) {
        // The cast throws on null or on any other type, before any callback runs.
        val data: GiftMessageBean = bean as GiftMessageBean
        successCallback.invoke(bean)
        data.rechargeDiscount?.let {
            EventBus.instance.post("send_gift_recharge_discount", it)
        }
        data.account?.let {
            EventBus.instance.post("tag_account_update", it)
        }
        var info: MutableMap<String, Any> = mutableMapOf()
        info["gift"] = "${data}"
        val it = data.mGiftResBean
        // This is the unit price reported in the stats. Bean gifts use bean prices and other gifts
        // use coin prices, and the discount price applies only when discountEnable is 1. Example:
        // a bean gift with discountEnable 1 and discountBeanPrice 80 gives 80.
        val price: Long =
            if (it.isBeanGift()) if (it.discountEnable == 1) it.discountBeanPrice.toLong() else it.beanPrice.toLong()
            else if (it.discountEnable == 1) it.discountPrice else it.price

        // A null receiver list ends here with no stats, but the callbacks and events above have
        // already run.
        var toUserIds = gift.toUser ?: return
        if (toUserIds.isNotEmpty() && gift.sendInfo != null) {
            var entrancePosition = entrancePosition
            if (entrancePosition != null && !entrancePosition.isBlank()) {

                var toUserIds = gift.toUser!!

                var giftNum = gift.sendInfo!!.giftAmount

                var sendType = gift.sendInfo!!.sendType

                TorririxStatReporter.report(
                    AppContextHolder.appContext,
                    "send_gift_success",
                    info
                )
                // The sender is dropped from the receivers. coinNum uses getRealPrice, not price.
                // Example: real price 10, three receivers including the sender, giftAmount 5 gives
                // 10 × 2 × 5 = 100.
                val users = toUserIds
                    .filterNot { it.id == UserCenterManager.getId() }
                    .toMutableList()
                // This is an empty string when the sender was the only receiver.
                var toUserId = if (users.isEmpty()) "" else users[0].id
                val coinNum = it.getRealPrice() * users.size * giftNum.toLong()

                GiftCategoryItem.createGiftCategory()

                var pageNum =
                    resolveChannel("im").getGiftPage(category, it.id)
                val giftId = it.id
                val giftPerNum = users.size
                val giftUnitPrice = price
                // biz type 7 is paid in beans, everything else in coins
                val coinType =
                    if (it.biz_type == 7) "bean" else "coin"
                GiftCategoryItem.createGiftCategory()

                var map: MutableMap<String, Any> = mutableMapOf()

                map.put("torririx_beUserId_var", toUserId)
                // The current time in seconds is formatted as a timestamp for this event.
                map.put(
                    "torririx_singleIdentify_var",
                    DateFormatter.format(System.currentTimeMillis() / 1000, "yyyy-MM-dd HH:mm:ss")
                )
                map.put("torririx_giftId_var", "$giftId")
                map.put("torririx_giftUnitPrice_var", "$giftUnitPrice")
                map.put("torririx_pageNum", "$pageNum")
                // This key gets the gift amount, not the receiver count in giftPerNum.
                map.put("torririx_giftPerNum_var", "$giftNum")
                map.put("torririx_currencyType_var", coinType)
                // coinNum goes in as a number, while the other ids and prices are sent as strings.
                map.put("torririx_coinNum_var", coinNum)
                map.put("torririx_entrancePosition_var", entrancePosition)
                map.put("torririx_pannelName_var", category.categoryName)
                SalamStatManager.getInstance().statEvent("torririx_sendGiftInImPage", map)

            }
        }
    }
}
