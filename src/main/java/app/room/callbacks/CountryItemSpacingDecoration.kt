/*
 * Spaces the items of a horizontal country list and mirrors that spacing for right-to-left
 * locales. The first item also gets a wider leading margin.
 */
package app.room.callbacks

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

class CountryItemSpacingDecoration : RecyclerView.ItemDecoration() {
    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        outRect.top = 0
        outRect.bottom = 0
        outRect.left = 0
        // Every item gets a qb_px_10 gap on its trailing side. That is the right edge in
        // left-to-right layouts and the left edge in right-to-left ones.
        outRect.right = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
        if (this.isRtlLocale()) {
            outRect.left = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
            outRect.right = 0
        }
        // Only adapter position 0 also gets qb_px_15 on its leading edge: the right edge under
        // RTL, the left otherwise. Its trailing gap stays as set above.
        if (pos == 0) {
            if (this.isRtlLocale()) {
                outRect.right = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
            } else {
                outRect.left = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_15)
            }
        }
    }
}
