package app.room.dialog2;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes touch events on the bottom sheet so they do not reach the outside area.
 */
public final class OutsideTouchBlocker implements View.OnTouchListener {
    public OutsideTouchBlocker() {
    }

    /**
     * Consuming every touch stops taps on the sheet from reaching the touch_outside view behind
     * it.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
