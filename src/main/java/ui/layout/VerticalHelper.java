/*
 * Vertical OrientationHelper that takes the same measurements along the y axis, using decorated
 * top and bottom, top and bottom margins, and the layout manager's height and vertical padding.
 */
package ui.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalHelper extends OrientationHelper {
    @Override
    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Start is the decorated top minus the top margin; for example, a top of 200 with a margin
        // of 10 gives 190.
        return this.layoutManager.getDecoratedTop(view) - layoutParams.topMargin;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // End adds the bottom margin, so for a view laid out at its measured height, end minus
        // start equals getDecoratedMeasurement.
        return this.layoutManager.getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
    }

    @Override
    public final int getTotalSpace() {
        return this.layoutManager.getHeight();
    }

    @Override
    public final int getStartAfterPadding() {
        return this.layoutManager.getPaddingTop();
    }

    @Override
    public final int getTotalSpaceWithoutPadding() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Height minus top and bottom padding; for example, 1920 with 24 and 24 gives 1872.
        return layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
    }

    public VerticalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
