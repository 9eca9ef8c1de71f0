package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.chat.ui.ChatClickListener
import app.chat.ui.ChatInputClickListener
import app.chat.ui.ChatInputEditorActionListener
import app.chat.ui.ChatOptionClickListener
import club.dratenia.mgvoice.m_message.databinding.ChatBottomInputViewLayoutBinding

/**
 * The text row of the chat's bottom bar: a label standing for the edit text until it is tapped,
 * the edit text, the emoji button and the send button. Taps and sends go to inputActionListener.
 */
class ChatInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @JvmField
    var binding: ChatBottomInputViewLayoutBinding? =
        ChatBottomInputViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var inputActionListener: ChatBottomView.InputActionListener? = null

    init {
        binding?.run {
            // Tapping the label or the edit text opens the input and focuses the edit text.
            bottomOriginTextId.setOnClickListener(ChatInputClickListener(this@ChatInputView, 0))
            bottomOriginEditId.setOnClickListener(ChatOptionClickListener(this@ChatInputView, 0))
            bottomInputSend.setOnClickListener(ChatClickListener(this@ChatInputView, 0))
            bottomOriginEditId.setOnEditorActionListener(ChatInputEditorActionListener(this@ChatInputView))
            bottomEmoji.setOnClickListener { inputActionListener?.onInputCancel() }
        }
    }

    fun setOnBottomViewClickListener(listener: ChatBottomView.InputActionListener?) {
        inputActionListener = listener
    }

    /** The keyboard went away: the label shows the typed text again (or the hint) in place of the edit text. */
    fun onKeyboardHidden() {
        binding?.run {
            bottomOriginEditId.clearFocus()
            val typed = bottomOriginEditId.text?.toString().orEmpty()
            bottomOriginTextId.text = if (typed.isNotEmpty()) typed else bottomOriginEditId.hint
            bottomOriginEditId.visibility = View.GONE
            bottomOriginTextId.visibility = View.VISIBLE
        }
    }
}
