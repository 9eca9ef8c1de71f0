/*
 * Handles the chat input bar's actions for one ChatBottomView. A tap on the field hides the
 * extra-functions panel and posts a ChatBottomShowRunnable on the event bus. A submitted text goes
 * to the view's own listener unless the room provider claims the message.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.view.View
import app.chat.ui.ChatBottomShowRunnable
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import app.image.EventBus
import logging.Logger

/**
 * 输入条的点击事件监听
 */
class ChatBottomListener(private val bottomView: ChatBottomView) : ChatBottomView.InputActionListener {
    override fun onInputClick() {
        val view: ChatBottomView = bottomView
        // 点击输入框后，隐藏更多功能
        view.binding?.moreFuncContainer?.visibility = View.GONE

        EventBus.post(ChatBottomShowRunnable(view))
    }

    override fun onTextSubmit(content: String?) {
        val view: ChatBottomView = bottomView
        view.setInputMode(true)
        val activity = view.activity
        val provider = RoomProviderManager.sIRoomProvider
        // A missing provider counts as false, so the text is still forwarded to the view's
        // listener as a normal message.
        val canHandle =
            if (null != provider) provider.canHandleMessage(activity)
            else false
        if (!canHandle) {
            //正常发送消息
            view.onBottomViewClickListener?.onTextSubmit(content)
        }
    }

    override fun onInputCancel() {
        Logger.log("emoji clicked !! ")
    }
}
