/*
 * Adds a qb_px_10 gap after every item, including the last one. The gap goes on the right in
 * left-to-right locales.
 */
package app.discover.gameui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.isRtlLocale
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

class HorizontalSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // In RTL locales the gap moves to the left edge, which keeps it on the trailing side.
        if (isRtlLocale()) {
            outRect.left = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
        } else {
            outRect.right = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_10)
        }
    }
}
