/*
 * Grid item decoration that splits horizontal spacing across the columns and adds top spacing to
 * every row except the first.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int spanCount;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int spacing = this.spacing;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int spanCount = this.spanCount;
        int column = childAdapterPosition % spanCount;
        // spanCount must be above zero. Example: spacing 30 and spanCount 3 give left/right
        // offsets of 0/20, 10/10 and 20/0, so each gap between neighbours totals 30 and the outer
        // edges get none.
        rect.left = (spacing * column) / spanCount;
        rect.right = spacing - (((column + 1) * spacing) / spanCount);
        if (childAdapterPosition >= spanCount) {
            rect.top = spacing;
        }
    }
}
