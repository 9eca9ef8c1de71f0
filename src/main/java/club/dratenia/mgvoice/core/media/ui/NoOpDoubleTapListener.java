/*
 * Double-tap listener whose callbacks all return false, so single taps, double taps and their
 * events are left for other handlers.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class NoOpDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
