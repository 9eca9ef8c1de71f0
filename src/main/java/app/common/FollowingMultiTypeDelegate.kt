/*
 * Maps every User entry in a multi-type list adapter to the single list_item_following layout.
 */
package app.common

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import com.chad.library.adapter.base.util.MultiTypeDelegate

class FollowingMultiTypeDelegate : MultiTypeDelegate<User>() {
    override fun getItemType(entity: User): Int = R.layout.list_item_following
}
