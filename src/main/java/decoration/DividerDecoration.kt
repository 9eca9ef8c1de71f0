package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves space px between the items of a list: below each item in a vertical list
 * (RecyclerView.VERTICAL), after each item in a horizontal one, none after the last.
 */
class DividerDecoration(
    val context: Context?,
    private val orientation: Int,
    private val space: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            return
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = space
        } else if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = space
        } else {
            outRect.right = space
        }
    }
}
