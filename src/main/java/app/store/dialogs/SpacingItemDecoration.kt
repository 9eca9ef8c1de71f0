/*
 * Puts spacing on every item's left, right and bottom, and on top only for adapter position 0, so
 * rows are never separated twice. With spacing 8, the first row gets 8 above it and each following
 * row sits 8 below the one before.
 */
package app.store.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        var spacing: Int = 0

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.top = 0
            outRect.bottom = spacing
            outRect.left = spacing
            outRect.right = spacing
            if (itemPosition == 0) {
                outRect.top = spacing
            }
        }
    }
