/*
 * Smooth scroller that PagingSnapHelper uses for flings. Once the target view is laid out, it asks
 * the snap helper for the distance to that view's snap point and replaces the scroll action with a
 * decelerating move over that distance.
 */
package ui.layout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PagingSmoothScroller extends LinearSmoothScroller {
    public final PagingSnapHelper snapHelper;

    public PagingSmoothScroller(PagingSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        PagingSnapHelper snapHelper = this.snapHelper;
        RecyclerView recyclerView = snapHelper.recyclerView;
        // When the snap helper has no recycler view, the action is left as LinearSmoothScroller
        // set it.
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int[] distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            int dx = distances[0];
            int dy = distances[1];
            // The duration comes from the larger of the two axis distances; a zero result leaves
            // the action unchanged.
            int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0) {
                action.update(dx, dy, time, this.mDecelerateInterpolator);
            }
        }
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Gives 100 ms per inch of travel; at 440 dpi, for example, each pixel takes about 0.227
        // ms.
        return 100.0f / ((float)displayMetrics.densityDpi);
    }
}
