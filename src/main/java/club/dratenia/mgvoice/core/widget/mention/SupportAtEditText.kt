/*
 * Builds an edit text whose editable carries a selection span watcher and whose hardware keys go
 * through a mention key listener. Its input connection turns a one-character backward delete from
 * the soft keyboard into DEL key down and up events. Every key event sent through that connection
 * is first offered to keyEventProxy with the current text. Normal handling runs only when the
 * proxy returns false.
 */
package club.dratenia.mgvoice.core.widget.mention

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import app.text.span.SelectionSpanWatcher
import club.dratenia.lib_ui.widget.SupportLanguageEditText
import editor.keys.KeyEventHandler
import editor.keys.MentionKeyListener
import editor.keys.SpanBackspaceHandler
import editor.keys.SpanEditableFactory

/**
 * 支持@的输入框
 * 处理@的删除
 */
open class SupportAtEditText(context: Context, attributeSet: AttributeSet?) :
    SupportLanguageEditText(context, attributeSet) {

    companion object {
        /**
         * Compared with afterLength, so only deletes with nothing after the cursor are rewritten.
         */
        private const val DEFAULT_VALUE = 0
    }

    /**
     * 代支持的键盘代理
     */
    var keyEventProxy: KeyEventHandler = SpanBackspaceHandler()

    init {
        setEditableFactory(SpanEditableFactory(arrayListOf(SelectionSpanWatcher())))
        setOnKeyListener(
            MentionKeyListener(this)
        )
    }

    /**
     * 删除键盘处理
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        return MentionInputConnection(super.onCreateInputConnection(outAttrs))
    }


    /**
     * 把输入法的单字符删除转成 DEL 按键事件，按键事件先交给 keyEventProxy 处理
     */
    inner class MentionInputConnection(connection: InputConnection) :
        InputConnectionWrapper(connection, true) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Soft keyboards may delete by text rather than by key events. Turning this case into
            // DEL events routes it through the proxy below, and the result is true only if both
            // events report success.
            return if (beforeLength == 1 && afterLength == DEFAULT_VALUE) {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                )
            } else super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Short-circuits: an event the proxy consumes never reaches the wrapped connection.
            return keyEventProxy.handleKey(event, text) || super.sendKeyEvent(event)
        }
    }
}
