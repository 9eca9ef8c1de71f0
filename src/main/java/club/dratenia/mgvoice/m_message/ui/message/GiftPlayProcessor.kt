/*
 * Passes every message through, and asks the fragment to animate chat messages from its open
 * contact that can play a gift.
 */
package club.dratenia.mgvoice.m_message.ui.message

import club.dratenia.mgvoice.m_message.message.IMBaseMessage
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import app.im.receive.ContactGiftFilter

/**
 * Plays gift animation
 */
class GiftPlayProcessor(
    private val fragment: ChatToPersonFragment,
    contactId: String
) : ContactGiftFilter(contactId) {

    override fun process(message: IMBaseMessage): IMBaseMessage {
        if (message is IMChatMessage) {
            if (message.contactId == fragment.contact?.contactId
                && message.isStateCanGiftPlay()
            ) {
                // The state is set to 4 before playing, the same value ResumedReadProcessor
                // assigns to received messages.
                message.state = 4
                fragment.playGiftAnimation(message)
            }
        }
        return message
    }
}
