package ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.core.widget.gridpaging.PagingRecyclerView;

/**
 * Snaps a grid of rowCount x columnCount items a page at a time: a fling moves one page, and a
 * scroll at rest settles on the page under the middle of the list.
 */
public class GridSnapHelper extends PagingSnapHelper {
    public int rowCount = 1;
    public int columnCount = 1;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    public void setRow(int row) {
        rowCount = row;
    }

    public void setColumn(int column) {
        columnCount = column;
    }

    public void attachToRecyclerView(PagingRecyclerView view) {
        recyclerView = view;
        view.addOnScrollListener(scrollListener);
        view.setOnFlingListener(this);
        snapToTargetExistingView();
    }

    public OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = new VerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    public OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = new HorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /** The child whose start is nearest the start of the list. */
    public static View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View closest = null;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /** The child whose centre is nearest the centre of the list: its page is the one to settle on. */
    public static View findSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        View closest = null;
        int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int minDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2;
            int distance = Math.abs(childCenter - center);
            if (distance < minDistance) {
                minDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    /**
     * The scroll that brings the first line of targetView's page to the start. Lines run across
     * the scroll axis: columnCount of them per page when scrolling sideways, rowCount when
     * scrolling down.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        int pageSize = rowCount * columnCount;
        int indexInPage = layoutManager.getPosition(targetView) % pageSize;
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            int line = indexInPage / rowCount;
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                    - line * helper.getDecoratedMeasurement(targetView);
        } else if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            int line = indexInPage / columnCount;
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding()
                    - line * helper.getDecoratedMeasurement(targetView);
        }
        return out;
    }
}
