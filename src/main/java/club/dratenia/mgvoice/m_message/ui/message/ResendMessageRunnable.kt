package club.dratenia.mgvoice.m_message.ui.message

import club.dratenia.mgvoice.m_message.message.IMChatMessage

/**
 * [Runnable] for resending an [IMChatMessage]:
 * 1. does nothing once the fragment's list is gone or [position] is out of range;
 * 2. otherwise marks the message at [position] as sending;
 * 3. resends the message.
 */
class ResendMessageRunnable(private val position: Int, private val fragment: ChatToPersonFragment) :
    Runnable {
    override fun run() {
        // Sanity check for [recyclerView].
        if (fragment.recyclerView == null) return
        val adapter = fragment.messageAdapter
        // Positions outside the list are ignored. With 5 items only positions 0 to 4 resend, and
        // an empty list never resends.
        if (position >= 0 && position <= adapter.data.size - 1) {
            var imChatMessage = adapter.data[position] as IMChatMessage?
            // mark as sending
            imChatMessage?.state = 1
            // resend message
            fragment.getMessageManager().sendMessage(imChatMessage!!)
        }
    }
}
