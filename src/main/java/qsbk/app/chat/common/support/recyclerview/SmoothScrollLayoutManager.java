package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout manager whose smooth scrolls use the slower PositionSmoothScroller and inherit the
 * exception guards.
 */
public class SmoothScrollLayoutManager extends ExceptionLinearLayoutManager {

    public PositionSmoothScroller scroller;

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is created from the RecyclerView's context and reused by later calls,
        // unless the previous one is still running, in which case a new one replaces it.
        if (scroller == null || scroller.isRunning()) {
            scroller = new PositionSmoothScroller(recyclerView.getContext());
        }
        RecyclerView.SmoothScroller smoothScroller = scroller;
        // The position is written onto the shared scroller before each start, so it replaces the
        // one from the previous call.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
