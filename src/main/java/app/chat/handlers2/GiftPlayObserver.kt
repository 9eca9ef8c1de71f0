/*
 * Plays a gift animation in the chat fragment when an observed message belongs to this contact and
 * its state allows gift playback. Messages for other contacts are ignored.
 */
package app.chat.handlers2

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact
import club.dratenia.mgvoice.m_message.ui.message.ChatToPersonFragment

class GiftPlayObserver(private val contact: IMContact, private val chatToPersonFragment: ChatToPersonFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val chatMessage = o as IMChatMessage
        if (chatMessage.contactId != contact.contactId) {
            return
        }
        if (chatMessage.isStateCanGiftPlay()) {
            chatToPersonFragment.playGiftAnimation(chatMessage)
        }
    }

}
