/*
 * Opens the home page route for a user tapped in a chat view. It opens when the user is the
 * current user, or when their IM contact allows showing the page. A null user, id or contact does
 * nothing. Navigation starts from the chat view's context.
 */
package app.chat.ui

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.data.IMManager
import club.dratenia.mgvoice.m_message.ui.widget.UserChatView

class UserChatClickListener(val user: User?, val userChatView: UserChatView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val user = user ?: return
        val canShow = if (UserCenterManager.getId() == user.id) {
            true
        } else {
            val userId = user.id
            val contact = userId?.let {
                IMManager.getInstance().getContact(it)
            }
            contact?.isShowUserPage ?: false
        }
        if (canShow) {
            val item =
                RouteHelper.buildPostcard("/me/home_page")
                    .withString("userId", user.id)
            item.navigation(userChatView.context)
        }
    }
}
