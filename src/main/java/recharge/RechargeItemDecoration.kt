/*
 * Adds spacing around recharge grid cells, using the top and side spacing fields set by callers.
 */
package recharge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class RechargeItemDecoration : RecyclerView.ItemDecoration() {
    @JvmField
    var mTopSpacing = 0
    @JvmField
    var mSideSpacing = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val spanSizeLookup =
            (parent.layoutManager as? GridLayoutManager)?.spanSizeLookup
        // Without a GridLayoutManager the offsets stay as the base class set them.
        if (spanSizeLookup != null) {
            // Span size 3 and every other span get identical insets; with mTopSpacing 10 and
            // mSideSpacing 8 the cell gets left 8, top 10, right 8, bottom 0.
            when (spanSizeLookup.getSpanSize(parent.getChildAdapterPosition(view))) {
                3 -> {
                    outRect.apply {
                        top = mTopSpacing
                        bottom = 0
                        left = mSideSpacing
                        right = mSideSpacing
                    }
                }
                else -> {
                    outRect.apply {
                        top = mTopSpacing
                        bottom = 0
                        left = mSideSpacing
                        right = mSideSpacing
                    }
                }
            }
        }
    }

}
