/*
 * A StaggeredGridLayoutManager whose final layout and scroll overrides catch any Exception from
 * the parent and discard it. A failed layout returns without rethrowing, and a failed scroll
 * reports 0 pixels consumed. Errors still propagate.
 */
package qsbk.app.chat.common.support.recyclerview;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ExceptionStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollHorizontallyBy(dx, recycler, state);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The constructor is protected, so only subclasses or code in this package can create the
     * manager. It starts with a span count of 0 and vertical orientation.
     */
    protected ExceptionStaggeredGridLayoutManager() {
        super(0, VERTICAL);
    }
}
