/*
 * Keeps one contact's chat messages with a status, a last-update time and an optional DiffUtil
 * result. updatePending computes that result against an incoming list, but only when at least 50
 * ms have passed since the previous call.
 */
package app.im.invite

import androidx.recyclerview.widget.DiffUtil
import club.dratenia.mgvoice.m_message.message.IMChatMessage

class ChatMessageBuffer(
        val contactId:String,
        val messages:ArrayList<IMChatMessage>
) {

    var status:Int = 2
    var lastUpdate:Long = System.currentTimeMillis()
    var pending: DiffUtil.DiffResult? = null

    fun updatePending(list: ArrayList<IMChatMessage>) {
        // updates arriving within 50 ms of the previous one carry no pending change set
        pending = if ((System.currentTimeMillis() - lastUpdate) < 50) {
            null
        } else {
            DiffUtil.calculateDiff(MessageListDiff(list, messages))
        }

        // The time is refreshed even when the diff was skipped, so a steady stream of calls under
        // 50 ms apart keeps pending null until a gap of 50 ms or more occurs.
        lastUpdate = System.currentTimeMillis()
    }
}
