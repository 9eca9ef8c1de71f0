/*
 * Makes the keyboard's send action press the send button, so sending takes the same click path as
 * a tap, and consumes that action. Every other action, including an Enter key press, returns false
 * so default handling continues.
 */
package app.chat.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import club.dratenia.mgvoice.m_message.ui.widget.ChatInputView

class ChatInputEditorActionListener(val chatInputView: ChatInputView) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val chatInputView = chatInputView
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            chatInputView.binding?.bottomInputSend?.performClick()
            return true
        } else if (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            val split =
                (v as EditText).text.toString().split("\n")
            split.size
        }
        return false
    }
}
