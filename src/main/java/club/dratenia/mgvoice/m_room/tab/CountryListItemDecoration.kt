/*
 * Adds vertical spacing around country grid cells, with a separate top gap for the first row and
 * no horizontal offset.
 */
package club.dratenia.mgvoice.m_room.tab

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CountryListItemDecoration : RecyclerView.ItemDecoration() {

    var firstRowTop = 0
    var otherRowTop = 0
    var bottom = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = 0
        outRect.right = 0
        // For example, positions 0 to 3 get firstRowTop and position 4 gets otherRowTop; a view
        // with no adapter position gets -1, so it also falls in the first branch.
        val position = parent.getChildAdapterPosition(view)
        // the first four items make up the first row of the grid
        if (position < 4) {
            outRect.top = firstRowTop
        }else {
            outRect.top = otherRowTop
        }
        outRect.bottom = bottom
    }

}
