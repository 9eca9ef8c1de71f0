/*
 * Smooth scroller that, once the target view is found, scrolls a paged grid so that the target's
 * page lands at the top. It turns the target's adapter position into a page index and compares
 * that page's top with the layout manager's current offsets. It then passes the difference to the
 * scroll action. The recyclerView field must be set before scrolling starts.
 */
package app.pager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import club.dratenia.lib_ui.widget.pagerlayoutmanager.PagerGridLayoutManager;

public final class PagerSnapScroller extends LinearSmoothScroller {

    public RecyclerView recyclerView;

    public PagerSnapScroller(Context context) {
        super(context);
    }

    @Override public final void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager there is no page geometry, so the action is not updated.
        if (layoutManager == null) {
            return;
        }

        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager pLayoutManager = (PagerGridLayoutManager) layoutManager;
            final int[] snapDistances = new int[2];
            final int[] targetPos = new int[2];

            // Integer division gives the page: with 6 items per page, position 13 is page 2, whose
            // top lies at twice the page height.
            int page = recyclerView.getChildAdapterPosition(targetView) / pLayoutManager.onePageSize;
            targetPos[0] = (0);
            targetPos[1] = (page * pLayoutManager.getPageHeight());

            snapDistances[0] = targetPos[0] - pLayoutManager.offsetX;
            snapDistances[1] = targetPos[1] - pLayoutManager.offsetY;

            final int dx = snapDistances[0];
            final int dy = snapDistances[1];
            // The duration follows the longer axis, and a time of zero leaves the action as it
            // was.
            final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }

    @Override public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: with a scale of 90 at 480 dpi this is 0.1875 ms per pixel, so
        // denser screens scroll faster per pixel.
        return PagerScrollConfig.baseDpiScale / displayMetrics.densityDpi;
    }

}
