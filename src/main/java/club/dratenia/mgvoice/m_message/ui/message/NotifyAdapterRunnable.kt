/*
 * Redraws the whole message list, and skips the redraw once the fragment's RecyclerView is null.
 */
package club.dratenia.mgvoice.m_message.ui.message

class NotifyAdapterRunnable(private val fragment: ChatToPersonFragment) : Runnable {
    override fun run() {
        if (fragment.recyclerView == null) return
        fragment.messageAdapter.notifyDataSetChanged()
    }
}
