/*
 * Models the rows of a user list as a sealed hierarchy in which each case carries an integer type
 * code and its list of users. The four data classes fix codes 1 to 4, while PlaceholderItem takes
 * any code with an empty list.
 */
package app.calvinix

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import app.common.resource.ResourceHelper

sealed class UserListItem(
        val type: Int,
        val users: List<User>
) {
    data class SingleUser(val user: User) : UserListItem(1, listOf(user))
    data class AllOnMic(val onlineUsers: ArrayList<User>) :
            UserListItem(2, onlineUsers) {
        init {
            // the title is looked up but not stored
            ResourceHelper.getStr(R.string.all_on_the_mic)
        }
    }

    data class AllOnlineInRoom(val micUsers: List<User>) :
            UserListItem(3, micUsers) {
        init {
            // the title is looked up but not stored
            ResourceHelper.getStr(R.string.all_in_the_room)
        }
    }

    data class MoreUser(val moreUsers: ArrayList<User>) :
            UserListItem(4, moreUsers)

    class PlaceholderItem(type: Int) : UserListItem(type, emptyList())
}
