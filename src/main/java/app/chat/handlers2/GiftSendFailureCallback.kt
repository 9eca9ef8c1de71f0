/*
 * Handles a failed gift send in a one-to-one chat. It stops the loading indicator on the amount
 * selector and, for code -26 on the main thread, shows a noble dialog. When the gift has a
 * resource bean, it passes the error to the fragment's GiftSendErrorHandler and reports stats. It
 * then marks chatMessage with state 5 and saves that state through IMManager's coroutine scope.
 * The constructor arguments belong to one send, so each send needs its own instance.
 */
package app.chat.handlers2

import android.os.Looper
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.PopNobleBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import app.gift.send.GiftSendErrorHandler
import kotlinx.coroutines.launch
import app.im.coroutine.updateMessageStateByClientId
import app.common.resource.GetNobleDialog
import app.common.context.AppContextHolder
import app.common.context.JsonUtils

/**
 * 礼物打赏失败回调
 * 处理贵族弹窗、私信礼物失败处理和统计上报
 */
class GiftSendFailureCallback(
    private val giftPanel: IMGiftPanelV2?,
    private val chatFragment: ChatToPersonFragment,
    private val giftChat: IMChatGift?,
    private val chatMessage: IMChatMessage,
    private val categoryItem: GiftCategoryItem
) : Function3<Int, String, Throwable, Unit> {

    override fun invoke(code: Int, errMsg: String, ex: Throwable) {
        // 通知礼物面板打赏失败
        giftPanel?.giftPanelSendAmountSelect?.hideLoading()

        // 处理贵族限制 (错误码 -26)
        if (Looper.myLooper() == Looper.getMainLooper() && code == -26) {
            // The dialog is only built on the main thread because it shows UI. Any exception while
            // parsing the payload or showing the dialog is swallowed, so the state update below
            // still runs.
            try {
                val httpEx = ex as? CustomHttpException
                val json = httpEx?.payload
                // The dialog data comes from the noble_pop_data object in the payload of a
                // CustomHttpException. Other exception types have no payload here.
                val popNobleData = json?.optJSONObject("noble_pop_data")
                val noblePopBean =
                    JsonUtils.fromJson(PopNobleBean::class.java, popNobleData.toString())
                if (noblePopBean != null) {
                    noblePopBean.formForStat = "nobilityLimitPopup"
                }
                val context = chatFragment.context
                // No dialog is shown when the fragment has no context or parsing gave no bean.
                if (noblePopBean != null && context != null) {
                    GetNobleDialog(context, noblePopBean).show()
                }
            } catch (ex: Exception) {
                // 弹窗失败时忽略
            }
        }

        // 私信礼物的特殊失败处理
        if (giftChat != null) {
            val giftRes = giftChat.giftResBean
            if (giftRes != null) {
                // The lazy value is cast to GiftSendErrorHandler, which gets the raw exception,
                // code, message, category and gift resource. A value of another type would throw
                // ClassCastException here.
                val sendGiftFailTips = chatFragment.giftSenderLazy.value as GiftSendErrorHandler
                sendGiftFailTips.handleSendError(ex, categoryItem, code, errMsg, giftRes)
                // Torririx 上报
                val params = mutableMapOf<String, Any>()
                // The Torririx event carries only the code and message. It is sent for every
                // failure that has a gift resource.
                params["code"] = code
                params["err_msg"] = errMsg
                TorririxStatReporter.reportEventParams(
                    AppContextHolder.appContext, "send_gift_success", params
                )
                // SalamStat 上报
                val giftId = giftRes.id
                // Only -1003, -1002 and -26 add a SalamStat event; every other code reports to
                // Torririx alone.
                when (code) {
                    -1003 -> {
                        // The three SalamStat events differ only in operateResult. The gift id is
                        // sent as a string, and the panel name comes from the category.
                        val statParams = HashMap<String, Any?>()
                        statParams["torririx_giftId_var"] = giftId.toString()
                        statParams["torririx_operateResult_var"] = "noCoin"
                        statParams["torririx_pannelName_var"] = categoryItem.categoryName
                        SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", statParams)
                    }

                    -1002 -> {
                        val statParams = HashMap<String, Any?>()
                        statParams["torririx_giftId_var"] = giftId.toString()
                        statParams["torririx_operateResult_var"] = "nobody"
                        statParams["torririx_pannelName_var"] = categoryItem.categoryName
                        SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", statParams)
                    }

                    -26 -> {
                        val statParams = HashMap<String, Any?>()
                        statParams["torririx_giftId_var"] = giftId.toString()
                        statParams["torririx_operateResult_var"] = "nobilityLimit"
                        statParams["torririx_pannelName_var"] = categoryItem.categoryName
                        SalamStatManager.getInstance().statEvent("torririx_clickSendGiftBt", statParams)
                    }
                }
            }
        }

        // 更新消息状态并保存
        chatMessage.state = 5
        // State 5 is set before the launch, so the coroutine saves the failure state. If IMManager
        // has no scope, nothing is saved.
        val manager = IMManager.getInstance()
        manager.scope?.launch { updateMessageStateByClientId(manager, chatMessage) }
    }
}
