/*
 * Click handler for the unblock label. When viewRef passes isVisible(), it reports the message's
 * contactId to the holder's messageListener, if one is set.
 */
package app.chat.item

import android.view.View
import app.chat.view.isVisible
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.ui.IMViewHolder

class UnblackClickListener(
        private val viewRef: View, private val holder: IMViewHolder, private val message: IMChatMessage
) : View.OnClickListener {
    override fun onClick(v: View) {
        if(viewRef.isVisible()) {
            holder.messageListener?.onTextChanged(message.contactId)
        }
    }

}
