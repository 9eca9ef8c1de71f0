/*
 * Hands every key event to the SupportAtEditText's keyEventProxy along with its current text, and
 * returns whether the proxy handled it.
 */
package editor.keys

import android.view.KeyEvent
import android.view.View
import club.dratenia.mgvoice.core.widget.mention.SupportAtEditText

class MentionKeyListener(val editText: SupportAtEditText) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return editText.keyEventProxy.handleKey(event!!, editText.text)
    }
}
