/*
 * Keeps the room activity's favor layout horizontally centred on an anchor view. On each layout
 * change of the watched view, it shifts the layout's left margin by the gap between the two
 * centres in window coordinates.
 */
package app.room.action

import android.view.View
import android.view.ViewGroup

/**
 * 调整视图的 leftMargin，使其与锚点视图水平居中对齐
 */
class RoomViewAlignListener(
    val owner: RoomBottomPresenter,
    val anchorView: View
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Nothing happens when the presenter has no room activity or that activity has no favor
        // layout.
        val iv = owner.roomActivity?.favorLayout ?: return

        val ivLoc = IntArray(2)
        iv.getLocationInWindow(ivLoc)
        val ivCenterX = ivLoc[0] + iv.width / 2

        val ivLoc2 = IntArray(2)
        anchorView.getLocationInWindow(ivLoc2)
        val ivCenterX2 = ivLoc2[0] + anchorView.width / 2

        if (ivCenterX != ivCenterX2) {
            val param = iv.layoutParams as ViewGroup.MarginLayoutParams
            val location1 = IntArray(2)
            anchorView.getLocationInWindow(location1)
            val centerX1 = location1[0] + anchorView.width / 2

            val location2 = IntArray(2)
            iv.getLocationInWindow(location2)
            val centerX2 = location2[0] + iv.width / 2

            // For example, with the anchor centre at 540 and the favor centre at 500, the left
            // margin grows by 40, which moves the view 40px right.
            param.leftMargin += (centerX1 - centerX2)
            // Setting the params again requests a new layout, so the changed margin takes effect.
            iv.layoutParams = param
        }

    }

}
