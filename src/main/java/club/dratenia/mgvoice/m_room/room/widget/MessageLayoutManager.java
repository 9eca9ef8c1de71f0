/*
 * Linear layout manager for the message list whose smooth scroll ignores the requested position
 * and runs a LinearSmoothScroller to the list's end. Item count and scroll vectors come from the
 * owning MessageRecyclerView's layoutManager field, which that view sets to this instance. The
 * scroller is built with the separate scroller context.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class MessageLayoutManager extends LinearLayoutManager {
    /**
     * Used only to build the smooth scroller; the layout context goes to super.
     */
    public final Context context;

    public MessageLayoutManager(final MessageRecyclerView recyclerView, Context context, Context scrollerContext) {
        super(context);
        this.recyclerView = recyclerView;
        this.context = scrollerContext;
    }

    // Always scrolls to the last item, whatever position is requested
    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, final int position) {
        // The count is read at call time, so items added just before the call are included in the
        // target.
        int total = recyclerView.layoutManager.getItemCount();
        // Traced: 5 items with a request for 2 gives 4, a request for 4 also gives 4, and an empty
        // list gives 0 for any request.
        int var4;
        if (total > 0){
            var4 = total-1;
            if (position != var4)
                var4 = total-1;
            else
                var4 = position;

        }else if (position != 0){
            var4 = 0;
        }else
            var4 = position;

        final int targetPosition = var4;

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public PointF computeScrollVectorForPosition(int position) {
                // Delegates to the owner's layout manager, which is this same instance, so the
                // direction comes from LinearLayoutManager's own vector logic.
                return recyclerView.layoutManager
                        .computeScrollVectorForPosition(position);
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Every distance the scroller asks about takes 250 ms whatever dx is, so scroll
                // speed does not depend on pixel distance the way the default does.
                return 250;
            }
        };
        smoothScroller.setTargetPosition(targetPosition);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Final and assigned in the constructor, so it is set before any scroll call can reach it.
     */
    public final MessageRecyclerView recyclerView;

}
