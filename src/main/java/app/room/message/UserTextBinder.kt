/*
 * Handles user mentions in at-messages by passing the chosen user to the owning provider's
 * callback, if one is set.
 */
package app.room.message

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * 用户文本绑定器
 */
class UserTextBinder(
    private val owner: RoomAtProvider
) : Function1<User, Unit> {
    override fun invoke(user: User) {
        owner.callback?.onUserSelected(user)
    }
}
