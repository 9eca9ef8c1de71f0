/*
 * Builds the three tab fragments for the chat screen: conversations, follows and fans, in that
 * order.
 */
package app.chat.handlers2

import android.os.Bundle
import club.dratenia.mgvoice.core.BaseStatFragment
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.ui.message.ChatFansFragment
import club.dratenia.mgvoice.m_message.ui.message.ChatFollowFragment
import club.dratenia.mgvoice.m_message.ui.message.ConversationsFragment

class ChatTabsFactory : () -> Any {
    override fun invoke(): Any {
        // Each fragment gets its own Bundle with the current user's id under the key userId.
        // UserCenterManager.getId() is read once per fragment, at the time invoke runs.
        return listOf<BaseStatFragment>(ConversationsFragment().apply {
            arguments = Bundle().apply {
                putString("userId", UserCenterManager.getId())
            }
        }, ChatFollowFragment().apply {
            arguments = Bundle().apply {
                putString("userId", UserCenterManager.getId())
            }
        }, ChatFansFragment().apply {
            arguments = Bundle().apply {
                putString("userId", UserCenterManager.getId())
            }
        })
    }
}
