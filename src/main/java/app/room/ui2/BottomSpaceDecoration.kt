/*
 * Gives every item in a RecyclerView a fixed bottom gap taken from a dimension resource, and
 * leaves the other sides as the base call set them.
 */
package app.room.ui2

import android.graphics.Rect
import android.view.View
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

/**
 *  列表项的底部间距
 */
class BottomSpaceDecoration :
    androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    /**
     * Runs for each child during layout, and the dimension resource is looked up again on every
     * call.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: androidx.recyclerview.widget.RecyclerView,
        state: androidx.recyclerview.widget.RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 设置列间距
        outRect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.qb_px_5)
    }


}
