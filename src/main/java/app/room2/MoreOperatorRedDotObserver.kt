/*
 * Shows or hides the red dot on the bottom bar's more-operations button to match a LiveData
 * boolean. Nothing happens when the binding or the dot view is missing.
 */
package app.room2

import club.dratenia.mgvoice.m_room.room.widget.RoomBottomView
import app.chat.view.setGone
import app.chat.view.showView

class MoreOperatorRedDotObserver(private val roomBottomView: RoomBottomView) : androidx.lifecycle.Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        // A null value throws here, so the source must emit only true or false.
        val boolValue = value!!
        val bottomView = roomBottomView
        val binding = bottomView.binding

        if (boolValue) {
            binding?.let { b ->
                val redDotView = b.bottomOriginMoreOperatorRedDot
                if (redDotView != null) {
                    redDotView.showView()
                }
            }
        } else {
            binding?.let { b ->
                val redDotView = b.bottomOriginMoreOperatorRedDot
                if (redDotView != null) {
                    redDotView.setGone()
                }
            }
        }
    }
}
