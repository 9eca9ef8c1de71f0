/*
 * Forwards clicks to the input view's send-click listener when one is set; the view must be
 * non-null.
 */
package app.room2

import android.view.View
import club.dratenia.mgvoice.m_room.room.widget.RoomBottomInputView

class InputViewClickListener(private val inputView: RoomBottomInputView) : View.OnClickListener {

    override fun onClick(view: View?) {
        inputView.onSendClickListener?.onViewClick(view!!)
    }

}
