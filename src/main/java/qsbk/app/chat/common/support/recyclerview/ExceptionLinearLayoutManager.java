/*
 * A LinearLayoutManager that catches and drops any Exception from layout or scrolling. Layout
 * simply returns, and a failing scroll reports 0 pixels moved instead of throwing. Errors are not
 * caught. The final overrides keep subclasses such as the smooth-scrolling manager on this guarded
 * path.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExceptionLinearLayoutManager extends LinearLayoutManager {

    public ExceptionLinearLayoutManager(Context context) {
        // Defaults to a vertical list laid out from the top, not reversed.
        super(context, VERTICAL, false);
    }

    public ExceptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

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
            // A result of 0 means no horizontal distance was consumed; RecyclerView then stops
            // treating the gesture as a scroll.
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
}
