/*
 * Binds a chat row for a good that the current user sent or asked for. A message without a payload
 * collapses the row; otherwise the row is shown and, when a user is logged in, that user's avatar
 * and right-side bubble are styled. An IMGoodSendInfo payload fills only the picture and text. An
 * IMAskGoodInfo payload also shows the action button when it carries a resultBtn, and enables that
 * button only when result equals "send". The base convert runs before any of this.
 */
package app.chat.item

import app.chat.helper.loadRoomCover
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMGoodSendInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.good.ChatGoodAskSendFromMeView

open class ChatGoodAskSendFromMeProvider : BaseMessageProvider() {
    override fun layout(): Int {
        return R.layout.chat_good_ask_or_send_from_me
    }

    override fun viewType(): Int {
        return 9
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        data?.data?.let { obj ->
            helper?.itemView?.showView()
            helper?.getView<ChatGoodAskSendFromMeView?>(R.id.chat_good_from_me)?.let { view ->
                val adapterPosition = helper.adapterPosition
                val currentUser = UserCenterManager.getUser()
                val contentText = view.contentText
                val icon = view.iconView
                val button = view.okButton
                // Without a logged-in user, the avatar and bubble keep whatever they showed
                // before.
                if (currentUser != null) {
                    view.avatarView?.let {
                        view.scope.bindAvatar(currentUser, it)
                    }
                    view.bubbleLayout?.let {
                        view.scope.bindRightBubble(it, currentUser.chatBox?.previewPic, null)
                    }
                }
                obj.let {
                    // The button is hidden up front, so a recycled row never keeps the button from
                    // an earlier ask item, and send items never show one.
                    button?.setGone()
                    if (it is IMGoodSendInfo) {
                        icon?.loadRoomCover(it.pic?.localUrl?:"")
                        contentText?.text = it.content?.localText
                    } else if (it is IMAskGoodInfo) {
                        icon?.loadRoomCover(it.pic?.localUrl?:"")
                        contentText?.text = it.content?.localText
                        it.resultBtn?.let { _ ->
                            button?.showView()
                            button?.text = it.resultBtn?.desc?.localText
                            if ("send" == it.result) {
                                button?.enableView()
                            } else {
                                button?.disableView()
                            }
                        }
                    }
                }
            }
        } ?: run {
            // A null message or payload hides the whole row instead of leaving a blank bubble.
            helper?.itemView?.setGone()
        }
    }
}
