/*
 * Adds to the activity's selectedContacts, keyed by user id, the contact of each message whose
 * user is in UserCache and whose showId is not in show_id_limit. It only adds or overwrites
 * entries and never clears old ones.
 */
package app.share

import androidx.lifecycle.Observer
import app.chat.user.UserCache
import app.im.invite.ContactChatMessage
import club.dratenia.mgvoice.m_room.room.share.ShareToMyFriendActivity

class ShareContactsObserver(private val activity: ShareToMyFriendActivity) : Observer<Any> {

    override fun onChanged(any: Any) {
        val result = any as List<ContactChatMessage>
        result.forEach { cc ->
            UserCache.getCachedUser(cc.contact.contactId)?.also { user ->
                if (!(activity.roomShareInfoBean?.show_id_limit?.contains(user.showId) == true)) {
                    activity.selectedContacts[user.id] = cc.contact
                }
            }
        }
    }
}
