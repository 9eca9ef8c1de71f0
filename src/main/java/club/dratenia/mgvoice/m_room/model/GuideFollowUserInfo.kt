/*
 * Pairs an optional user with title and gift_opt text, which default to empty strings.
 */
package club.dratenia.mgvoice.m_room.model

import androidx.annotation.Keep

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

@Keep
data class GuideFollowUserInfo(
    var user: User? = null,
    var title: String? = "",
    var gift_opt: String? = ""
)
