/*
 * A LinearSmoothScroller that scrolls to an item position at a fixed physical speed, independent
 * of screen density.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class PositionSmoothScroller extends LinearSmoothScroller {

    public PositionSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 150 / densityDpi gives milliseconds per pixel, which is 150 ms per inch; at 480 dpi that
        // is 0.3125 ms per pixel, so 1000 px take about 313 ms.
        return 150f / displayMetrics.densityDpi;
    }

    // Both snap preferences snap the target to the start (-1).
    @Override
    public final int getHorizontalSnapPreference() {
        return -1;
    }

    @Override
    public final int getVerticalSnapPreference() {
        return -1;
    }
}
