/*
 * Gives every RecyclerView item a bottom gap of the qb_px_24 dimension, in pixels.
 */
package eltavo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.resource.ResourceHelper
import club.dratenia.mgvoice.R

class LargeBottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom is set, and the other sides keep what the superclass call left.
        outRect.bottom = ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_24)
    }
}
