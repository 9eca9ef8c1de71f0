/*
 * Inserts an @-mention of one user into the room's chat input. It first closes the expression
 * panel, resets the toolbar and hides the soft keyboard. It then drops a trailing '@', replaces
 * the current selection with the mention span from AtUserWrapper, and appends any extra text.
 */
package app.room2

import android.text.Selection
import com.blankj.utilcode.util.KeyboardUtils
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.model.AtUserWrapper
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView

class AtUserInsertTask(
    private val roomBottomView: RoomBottomView,
    private val user: User,
    private val text: String
) : Runnable {

    override fun run() {
        val bottomView = roomBottomView
        bottomView.toggleExpressionPanel(false)
        bottomView.resetToolbarState()
        KeyboardUtils.hideSoftInput(bottomView)

        bottomView.onOriginClickListener?.onCloseExpression()

        val binding = bottomView.binding
        val inputLayout = binding?.bottomOriginContainerInputId
        val editText = inputLayout?.editText
        val inputText = editText?.text ?: ""

        // Remove trailing @ symbol if present
        if (inputText.isNotEmpty() && inputText[inputText.length - 1] == '@') {
            // Removes only the last character, so "hi @" becomes "hi ".
            editText?.text?.delete(inputText.length - 1, inputText.length)
        }

        // ANYRTL_LTR checks the whole input and is true if any character is strongly
        // right-to-left.
        val isRtl = androidx.core.text.TextDirectionHeuristicsCompat.ANYRTL_LTR.isRtl(editText?.text.toString(), 0, editText?.text?.length ?: 0)

        editText?.let {
            val spannable = it.text
            val atTarget = user
            // When the input has no right-to-left text, only the first character of the user's
            // name is tested (count 1).
            val needRtlHint = !isRtl && androidx.core.text.TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR.isRtl(atTarget.name.toString(), 0, 1)
            val atUser = AtUserWrapper(atTarget, isRtl || needRtlHint).getSpannableString()

            val start = Selection.getSelectionStart(spannable)
            val end = Selection.getSelectionEnd(spannable)
            // Selection ends may come in either order, so a start of 7 and an end of 3 becomes the
            // range 3..7. With no selection both ends are the cursor, so the mention is inserted
            // there.
            val finalStart = if (end < start) end else start
            val finalEnd = if (start > end) start else end

            spannable.replace(finalStart, finalEnd, atUser)
        }

        // The extra text goes at the end of the input, which is after the mention only if the
        // cursor was at the end.
        if (text.length > 0) {
            editText?.append(text)
        }
    }
}
