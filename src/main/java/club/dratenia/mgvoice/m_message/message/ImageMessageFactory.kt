/*
 * Builds an outgoing chat message of type 101 that wraps image data, timestamped from the server
 * clock. It tags the payload with the same type, gives the message a local hash key and sets its
 * state to 1.
 */
package club.dratenia.mgvoice.m_message.message

import app.util3.ServerClock

object ImageMessageFactory {
    fun createImageMessage(
        myId: String,
        fromId: String,
        toAccount: String?,
        attach: String?,
        msgData: IMOfficialTextLittleImage
    ):
            IMChatMessage {
        val now = ServerClock.getInstance().elapsedMillis
        val message = IMChatMessage(
            101,
            myId,
            fromId,
            toAccount.orEmpty(),
            attach.orEmpty(),
            now
        )
        // The payload carries the same type code 101 as the message that holds it.
        msgData.dataType = 101
        message.data = msgData

        // The clock is read again here, so the time in the key can differ slightly from the
        // message's own timestamp.
        val localId = IMChatMessage.buildHashKey(message.contactId,
            myId,
            ServerClock.getInstance().elapsedMillis.toString(),
            msgData.hashCode().toString()
        )

        message.localId = localId
        message.state = 1

        return message
    }
}
