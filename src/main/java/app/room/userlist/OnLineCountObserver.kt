/*
 * Passes each Int the observer receives to the fragment's updateUnreadCount.
 */
package app.room.userlist

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_room.room.user_list.IMContactListFragment

class OnLineCountObserver(private val fragment: IMContactListFragment) : Observer<Int> {
    override fun onChanged(aInt: Int) {
        fragment.updateUnreadCount(aInt)
    }
}
