/*
 * Opens a user's home page when their avatar is tapped. The current user's own page always opens.
 * For anyone else it opens only if the IM contact exists and allows showing the user page, so a
 * null user, null id or missing contact does nothing.
 */
package app.chat.ui

import android.view.View
import app.about.handlers.RouteHelper
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.m_message.data.IMManager

class UserAvatarClickListener(
    val user: User?,
    val avatarBox: AvatarBoxView
) : View.OnClickListener {
    override fun onClick(view: View) {
        val user = this.user ?: return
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
            item.navigation(avatarBox.context)
        }
    }
}
