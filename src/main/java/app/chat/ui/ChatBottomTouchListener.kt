/*
 * Forwards touches on the chat bottom bar to its listener's voice-touch handler. In voice mode, or
 * when there is no listener, it returns false, so the event is left unconsumed.
 */
package app.chat.ui

import android.view.MotionEvent
import android.view.View
import club.dratenia.mgvoice.m_message.ui.widget.ChatBottomView

class ChatBottomTouchListener(val chatBottomView: ChatBottomView) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val chatBottomView = chatBottomView
        if (chatBottomView.voiceMode) {
            return false
        }
        return chatBottomView.onBottomViewClickListener?.onVoiceTouch(
            event, ChatBottomHolder(chatBottomView)
        ) ?: false
    }
}
