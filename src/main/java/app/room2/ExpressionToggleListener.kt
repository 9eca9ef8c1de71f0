/*
 * Routes a click to the input view's send-click listener: in send mode it closes the expression
 * panel, otherwise it forwards the clicked view.
 */
package app.room2

import android.view.View
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView

class ExpressionToggleListener(
    private val sendMode: Boolean,
    private val inputView: RoomBottomInputView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (sendMode) {
            val listener = inputView.onSendClickListener
            if (listener != null) {
                listener.onCloseExpression()
                return
            }
        } else {
            // Requires a non-null view; with no listener set the click is dropped.
            val listener = inputView.onSendClickListener
            if (listener != null) {
                listener.onViewClick(view!!)
            }
        }
    }

}
