/*
 * Touch listener that passes every event to the TypeImageView's gesture detector, when it has one,
 * and records the event's pointer count on the view.
 */
package app.ui.decor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.widget.TypeImageView;

public final class ImageViewTouchListener implements View.OnTouchListener {
    public final TypeImageView imageView;

    public ImageViewTouchListener(TypeImageView typeImageView) {
        this.imageView = typeImageView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TypeImageView typeImageView = this.imageView;
        GestureDetector gestureDetector = typeImageView.gestureDetector;
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(motionEvent);
        }
        typeImageView.touchCount = motionEvent.getPointerCount();
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after this.
        return false;
    }
}
