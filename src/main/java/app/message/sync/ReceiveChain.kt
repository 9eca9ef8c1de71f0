/*
 * Carries one message through an ordered receiver list, with index naming the next receiver to
 * call.
 */
package app.message.sync

import club.dratenia.mgvoice.m_message.message.IMBaseMessage

class ReceiveChain(
    internal val index: Int,
    internal val message: IMBaseMessage?,
    internal val receivers: List<MessageFactory>
)
