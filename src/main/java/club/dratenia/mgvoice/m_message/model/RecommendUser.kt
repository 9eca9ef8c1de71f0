package club.dratenia.mgvoice.m_message.model

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * A user of the message page's follow recommendations: a copy of the server's user with the
 * follow state the recommend item shows.
 */
class RecommendUser(user: User) : User() {
    var followed: Boolean = false

    val isFollowed: Boolean
        get() = followed

    init {
        copyUser(user)
    }
}
