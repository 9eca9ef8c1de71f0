/*
 * Horizontal OrientationHelper that measures child views along the x axis, using the layout
 * manager's decorated bounds plus each child's left and right margins, and measures available
 * space from the manager's width and horizontal padding.
 */
package ui.layout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalHelper extends OrientationHelper {
    @Override
    public final int getDecoratedMeasurement(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // Decorated width plus both margins; for example, a decorated width of 100 with margins of
        // 8 and 4 gives 112. The cast assumes RecyclerView.LayoutParams.
        return this.layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
    }

    @Override
    public final int getDecoratedStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        // The start edge moves left by the left margin, so a margin counts as part of the child's
        // extent.
        return this.layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        return this.layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public final int getStartAfterPadding() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override
    public final int getTotalSpace() {
        return this.layoutManager.getWidth();
    }

    @Override
    public final int getTotalSpaceWithoutPadding() {
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // For a width of 1080 with 16 padding on each side, this returns 1048.
        return layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
    }

    public HorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
    }
}
