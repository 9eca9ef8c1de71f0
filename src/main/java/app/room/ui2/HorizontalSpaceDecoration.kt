/*
 * Adds the same dimension-resource gap to the left and right of every item in a RecyclerView, so
 * neighbouring items end up two gaps apart.
 */
package app.room.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

/**
 * 横向列表的左右间距
 */
class HorizontalSpaceDecoration : RecyclerView.ItemDecoration() {

    /**
     * Top and bottom keep whatever the base call set.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // 设置列间距
        outRect.left = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_6)
        outRect.right = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_6)
    }
}
