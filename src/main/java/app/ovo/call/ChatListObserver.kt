/*
 * Hands each new chat list to a ChatListUpdater that runs after the fragment's chat RecyclerView
 * next lays out; if the binding has no list view, that update is dropped.
 */
package app.ovo.call

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.runAfterLayout
import app.ui.actions2.ChatListUpdater
import club.dratenia.mgvoice.ovo.call.ui.OvoFragment

class ChatListObserver(
        val fragment: OvoFragment
) : Observer<List<*>> {
    override fun onChanged(value: List<*>) {
        val listView: RecyclerView? = fragment.binding.liveOvoAtyCtvChat
        if (listView != null) {
            listView.runAfterLayout(ChatListUpdater(fragment, value as List<Any>))
        }
        return
    }
}
