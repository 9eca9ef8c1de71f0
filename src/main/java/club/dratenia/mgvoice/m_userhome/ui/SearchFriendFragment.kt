/*
 * Friend-list variant of SearchRelationShipFragment, with its own empty-state text.
 */
package club.dratenia.mgvoice.m_userhome.ui

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager

class SearchFriendFragment : SearchRelationShipFragment() {

    companion object {
        /**
         * With a current user id of "42", this formats to "/relation/list/42/friend".
         */
        private const val TYPE_FRIEND = "/relation/list/%s/friend"
    }

    override fun getRelationType(): String =
        String.format(TYPE_FRIEND, UserCenterManager.getId())

    override fun getEmptyText(): String =
        getString(R.string.room_empty_about_friends)
}
