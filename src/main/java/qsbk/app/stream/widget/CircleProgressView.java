/*
 * Draws a circular progress indicator: a full track circle plus an arc whose sweep is progress as
 * a share of maxProgress. The constructor reads the colors, stroke width, maximum and spinning
 * flag from styled attributes and builds the two stroke paints. When the view becomes visible, a
 * 12 ms tick starts; each tick turns the arc's start angle by 5 degrees if spinning and asks for a
 * redraw. The volatile running flag is shared by the tick and the view callbacks and is cleared on
 * hide or detach, which stops the tick from rescheduling.
 */
package qsbk.app.stream.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import torririx.StyleableIds;

public class CircleProgressView extends View {

    public int style = 0;

    public int maxProgress = 100;
    public final Paint progressPaint;
    public final Paint trackPaint;
    public float strokeWidth = 12;
    public boolean spinning = true;
    /**
     * The default of 5 out of 100 gives an 18 degree arc before any update.
     */
    public long progress = 5;
    public final RectF arcRect = new RectF();

    public long getProgress() {
        return progress;
    }

    /**
     * In drawArc angles, 0 is at three o'clock and angles grow clockwise, so 270 starts the arc at
     * the top.
     */
    public float startAngle = 270;
    public final Handler handler = new Handler();
    public volatile boolean running = true;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray array = context.obtainStyledAttributes(attrs,
                StyleableIds.bannerAttrs, 0, 0);

        // The indexes are positions in StyleableIds.bannerAttrs. Reordering that array changes
        // which attribute each read returns.
        style = array.getInt(9, 0);
        maxProgress = array.getInt(8, maxProgress);

        // These defaults apply when the attribute is absent: an opaque white arc, a mid gray track
        // and a 12 pixel stroke.
        int progressColor = array.getColor(1, 0xFFFFFFFF);
        int trackColor = array.getColor(0, 0xFF888888);

        strokeWidth = array.getDimension(2, 12f);

        spinning = array.getBoolean(10, true);

        // Every value is copied into a field or local before this point, since the array must not
        // be read after recycle.
        array.recycle();

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.running = false;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);

        int mw = getWidth() / 2;
        // Only the width is used, so the view is drawn as if square. The radius shrinks by half
        // the stroke so the stroke stays inside: width 100 and stroke 12 give centre 50, radius 44
        // and a rect from 6 to 94.
        int progressRadius = (int) (mw - strokeWidth / 2);

        float left = mw - progressRadius;
        float right = mw + progressRadius;

        arcRect.set(left, left, right, right);

        c.drawCircle(mw, mw, progressRadius, trackPaint);

        // The sweep uses long integer division, so it truncates: progress 1 of max 7 gives 360 / 7
        // = 51 degrees.
        c.drawArc(arcRect, startAngle, progress * 360 / maxProgress, false, progressPaint);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            running = true;
            if (spinning) {
                // Only the first tick goes through the handler; later ticks reschedule themselves
                // through the view's own postDelayed.
                handler.postDelayed(redrawTask, 12);
            }
        } else {
            running = false;
        }
    }

    public final Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            if (spinning) {
                startAngle += 5;
                // Wraps 355 + 5 = 360 back to 0.
                startAngle %= 360;
            }

            CircleProgressView.this.postInvalidate();

            if (running) {
                // Reaching the maximum clears running, yet this tick still posts one more; that
                // last tick redraws and then stops.
                if (progress >= maxProgress) {
                    running = false;
                }

                CircleProgressView.this.postDelayed(redrawTask, 12);
            }
        }
    };

    public void setMaxProgress(int progress) {
        maxProgress = progress;
    }
}
