/*
 * Applies vertical spacing to RecyclerView items: no horizontal inset, firstRowTop above adapter
 * positions 0 to 3, rowTop above the rest, and bottomSpacing below every item.
 */
package app.ui.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    var firstRowTop=0
    var rowTop=0
    var bottomSpacing=0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left=0
        outRect.right=0

        // A view with no adapter position yields -1, which also takes firstRowTop.
        if(position<4){
            outRect.top=firstRowTop
        }else{
            outRect.top=rowTop
        }
        outRect.bottom = bottomSpacing
        
    }
}
