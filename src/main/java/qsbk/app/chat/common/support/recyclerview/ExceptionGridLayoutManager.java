/*
 * A GridLayoutManager whose layout and scroll callbacks catch any Exception thrown by the parent
 * implementation and discard it. A failed layout pass returns quietly, and a failed scroll reports
 * zero pixels consumed. Errors still propagate, because only Exception is caught. The overrides
 * are final, so subclasses cannot remove this guarding.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ExceptionGridLayoutManager extends GridLayoutManager {

    public ExceptionGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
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
            // Returning 0 tells RecyclerView that none of the requested dx was consumed, so the
            // view treats it as no movement.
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
