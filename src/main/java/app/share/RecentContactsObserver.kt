/*
 * Turns a list of recent contact messages into the users shown in the recent-friends list. It
 * keeps only contacts found in UserCache whose showId is not in excludedIds. It replaces the
 * adapter's data, and after the RecyclerView has been laid out it runs RoomIdSupplier for the
 * fragment.
 */
package app.share

import androidx.lifecycle.Observer
import app.chat.user.UserCache
import app.chat.view.runAfterLayout
import app.im.invite.ContactChatMessage
import club.dratenia.lib_ui.list_widget.RefreshRecyclerView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.m_room.room.share.RecentFriendFragment

class RecentContactsObserver(private val fragment: RecentFriendFragment, private val recyclerView: RefreshRecyclerView, private val excludedIds: HashSet<String>) : Observer<Any> {

    override fun onChanged(any: Any) {
        val original = any as List<ContactChatMessage>
        val dest = arrayListOf<User>()
        original.forEach { cc ->
            UserCache.getCachedUser(cc.contact.contactId)?.let { user ->
                if (!excludedIds.contains(user.showId)) {
                    dest.add(user)
                }
            }
        }
        // Clears before adding, so no earlier entries stay in the list.
        fragment.recyclerAdapter.data.clear()
        fragment.recyclerAdapter.data.addAll(dest)
        recyclerView.recyclerView.runAfterLayout { RoomIdSupplier(fragment, 0).invoke() }
        fragment.emptyView?.empty()
    }
}
