package ui.layout;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.u_2;

public final class PagingSmoothScroller extends u_2 {
    public final PagingSnapHelper snapHelper;

    public PagingSmoothScroller(PagingSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public final void e(View view, RecyclerView.SmoothScroller.Action action) {
        PagingSnapHelper snapHelper = this.snapHelper;
        RecyclerView recyclerView = snapHelper.recyclerView;
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int[] distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
            int dx = distances[0];
            int dy = distances[1];
            int time = i(Math.max(Math.abs(dx), Math.abs(dy)));
            // A zero time leaves the action as it was.
            if (time > 0) {
                action.b(dx, dy, this.i, time);
            }
        }
    }

    @Override
    public final float h(DisplayMetrics displayMetrics) {
        // The value scales with density: 160 dpi gives 0.625, and 480 dpi gives about 0.208.
        return 100.0f / ((float)displayMetrics.densityDpi);
    }
}
