/*
 * Keeps all image placement in one Matrix. fitImage resets the matrix to fit and centre the
 * drawable whenever the drawable or the view size changes. zoomBy post-scales the matrix around a
 * focus point, and one-finger drags post-translate it. After each zoom or drag, keepInBounds
 * shifts the mapped image so it stays centred or edge to edge, then applies the matrix. Every
 * touch event goes to both gesture detectors before the view's own pan handling.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can be zoomed (pinch, or a double tap that the double-tap listener leaves
 * unhandled) between 1x and 3x and, while zoomed, panned. The image is fitted into the view and
 * centred; taps still reach the click and long-click listeners.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureDetector.OnDoubleTapListener doubleTapListener;
    /**
     * Zoom relative to the fitted image. zoomBy clamps it between MIN_SCALE and MAX_SCALE,
     * fitImage resets it to 1, and panning only runs above 1.
     */
    private float scale = MIN_SCALE;
    /**
     * Finger position the next drag step is measured from. It is reset on ACTION_DOWN and whenever
     * a finger lifts.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (doubleTapListener != null && doubleTapListener.onDoubleTap(e)) {
                    return true;
                }
                // Zoomed in goes back to the fit; otherwise zooms to the largest scale at the tap.
                float target = scale > MIN_SCALE ? MIN_SCALE : MAX_SCALE;
                // Passing target / scale lets zoomBy apply the exact step. At scale 1 the factor
                // is 3; at scale 2.5 it is 0.4.
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return doubleTapListener != null && doubleTapListener.onDoubleTapEvent(e);
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // If the lifted pointer is index 0, the drag continues from index 1; otherwise it
            // continues from index 0.
            int remaining = event.getActionIndex() == 0 ? 1 : 0;
            lastX = event.getX(remaining);
            lastY = event.getY(remaining);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress()
                && event.getPointerCount() == 1 && scale > MIN_SCALE) {
            imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            lastX = event.getX();
            lastY = event.getY();
            keepInBounds();
        }
        // The super call keeps click and long-click detection working. Returning true keeps the
        // rest of the gesture coming to this view.
        super.onTouchEvent(event);
        return true;
    }

    /** While zoomed, true if the image still reaches past the view's edge on that side. */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF bounds = imageBounds();
        if (bounds == null || scale <= MIN_SCALE) {
            return false;
        }
        // The 1 px tolerance absorbs rounding. A negative direction asks about the left edge.
        return direction < 0 ? bounds.left < -1f : bounds.right > getWidth() + 1f;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Clamps the new scale and recomputes the factor actually applied. For example, at scale
        // 2.5 a pinch factor of 2 targets 5, which clamps to 3, so the applied factor is 1.2.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        factor = target / scale;
        scale = target;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    /** Fits the image into the view, centred, at scale 1. */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int width = getWidth();
        int height = getHeight();
        if (drawable == null || width == 0 || height == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Maps the drawable's intrinsic rectangle into the view, keeping its aspect ratio and
        // centring it. This replaces any earlier zoom or pan.
        imageMatrix.setRectToRect(
                new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, width, height),
                Matrix.ScaleToFit.CENTER);
        scale = MIN_SCALE;
        setImageMatrix(imageMatrix);
    }

    /** Centres an image smaller than the view and keeps a larger one from leaving a gap at an edge. */
    private void keepInBounds() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return;
        }
        float dx = offset(bounds.left, bounds.right, getWidth());
        float dy = offset(bounds.top, bounds.bottom, getHeight());
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // When the image is no wider than the view, it is shifted so its start sits at half
            // the free space. For example, start 10, end 610 and size 1000 give 200 - 10 = 190.
            return (size - (end - start)) / 2f - start;
        }
        // When the image is larger than the view, a gap at the start is closed first, otherwise a
        // gap at the end; with no gap, nothing moves.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // A new RectF on each call, mapped through the current matrix into view coordinates.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        return bounds;
    }
}
