package app.allenix.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to a GestureDetector and always consumes the event.
 */
public final class GestureTouchListener implements View.OnTouchListener {

    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always true, so the view's own touch handling never receives the event, whatever the
        // detector decided.
        return true;
    }
}
