package callview

import android.widget.TextView
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.ovo.call.ui.OvoFollowButton

/**
 * The call screen's views of the other user, and the user they show.
 */
class UserInfoHolder(
    val avatar: CommonAvatarView?,
    val name: TextView?,
    val countryIcon: BaseImageView?,
    val countryText: TextView?,
    val followButton: OvoFollowButton?,
) {
    var user: User? = null
}
