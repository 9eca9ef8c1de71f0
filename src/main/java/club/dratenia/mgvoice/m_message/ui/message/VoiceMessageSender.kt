package club.dratenia.mgvoice.m_message.ui.message

import app.util3.ServerClock
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMVoice

/**
 * Told by ChatRecorderView when a recording is finished: sends it to the open contact as a type 3
 * message holding the local file; the upload interceptor uploads it before it is published.
 */
class VoiceMessageSender(private val fragment: ChatToPersonFragment) {
    fun sendVoiceMessage(seconds: Int, path: String) {
        val contact = fragment.contact ?: return
        fragment.hasSentMessage = true
        val myId = UserCenterManager.getId()
        val data = IMVoice("", seconds, path)
        val message = IMChatMessage(
            3,
            myId,
            myId,
            contact.contactId,
            contact.sessionType,
            ServerClock.instance.elapsedMillis
        )
        message.data = data
        message.localId = IMChatMessage.buildHashKey(
            message.contactId,
            myId,
            ServerClock.instance.elapsedMillis.toString(),
            data.hashCode().toString()
        )
        message.state = 1
        fragment.getMessageManager().sendMessage(message)
    }
}
