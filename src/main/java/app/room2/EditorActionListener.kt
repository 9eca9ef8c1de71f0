/*
 * Handles editor actions from the room input: a send action clicks the send button and consumes
 * the event, while an Enter key-down runs statSend without consuming it.
 */
package app.room2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView

class EditorActionListener(val inputView: RoomBottomInputView) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        fun statSend() {
            val lines = (v as EditText).text.toString().split("\n")
            val line = lines.size
        }
        return when {
            actionId == EditorInfo.IME_ACTION_SEND -> {
                inputView.sendButton?.performClick()
                true
            }
            // Without a KeyEvent, or for other keys or a key-up, the action is not consumed, so
            // the editor keeps its default handling.
            event == null -> false
            event.keyCode != KeyEvent.KEYCODE_ENTER -> false
            event.action != KeyEvent.ACTION_DOWN -> false
            else -> {
                statSend()
                false
            }
        }
    }
}
