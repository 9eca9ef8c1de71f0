/*
 * Handles a successful gift send. It stops the loading indicator on the amount selector, plays the
 * gift animation for chatMessage, then sets state 2 and saves it through IMManager's coroutine
 * scope.
 */
package app.chat.handlers2

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.gift.panel_v2.IMGiftPanelV2
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment
import kotlinx.coroutines.launch
import app.im.coroutine.updateMessageStateByClientId

/**
 * 礼物打赏成功回调
 * 处理礼物面板通知和消息状态更新
 */
class GiftSendSuccessCallback(
    private val giftPanel: IMGiftPanelV2?,
    private val chatFragment: ChatToPersonFragment,
    private val chatMessage: IMChatMessage
) : (GiftMessageBean) -> Unit {

    override fun invoke(res: GiftMessageBean) {
        // 通知礼物面板打赏成功
        giftPanel?.giftPanelSendAmountSelect?.hideLoading()
        chatFragment.playGiftAnimation(chatMessage)

        // 更新消息状态并保存
        chatMessage.state = 2
        val manager = IMManager.getInstance()
        // The save runs asynchronously by client id. With a null scope, the new state stays only
        // in memory.
        manager.scope?.launch { updateMessageStateByClientId(manager, chatMessage) }
    }
}
