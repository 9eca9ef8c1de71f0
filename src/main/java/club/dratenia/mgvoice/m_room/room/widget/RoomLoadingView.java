/*
 * Draws a row of white, round-capped vertical strokes whose lengths come from a repeating offset
 * table, shifted by phase. The ticker Runnable advances phase, redraws and reposts itself every 60
 * ms, so the strokes appear to ripple once it has been posted.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RoomLoadingView extends View {

    public RoomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Stroke is 2 dp and lines are 5.6 dp apart; at density 3 that is 6 px wide strokes 16.8
        // px apart.
        float strokeWidth = density * 2.0f;
        this.spacing = strokeWidth * 2.8f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        path = new Path();
    }

    public static final int[] OFFSETS = {0, -1, -2, -3, -2, -1, 0, -1, -2, -3, -2, -1};
    /**
     * 13 strokes are drawn while indices wrap over the 12 offsets, so the first and last strokes
     * always share an offset.
     */
    public static final int OFFSET_COUNT = OFFSETS.length + 1;

    public final float spacing;
    public final Paint paint;
    public final Path path;
    public int phase = 0;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skips drawing before layout, when there is no size to scale the strokes to.
        if (getHeight() == 0 || getWidth() == 0) return;
        canvas.save();
        int height = getHeight();
        // Reset each frame so the segments from earlier frames don't build up in the path.
        path.reset();
        for (int i = 0; i < OFFSET_COUNT; i++) {
            // Traced with phase 0: stroke 0 uses index 0, stroke 3 uses index 3 (offset -3), and
            // stroke 12 wraps to index 0 again.
            int offsetIndex = (phase + i) % (OFFSET_COUNT - 1);
            // An offset of -3 with height 100 gives yOffset -75, so the stroke runs from 37.5 to
            // 62.5, centred; offset 0 spans the full height.
            float yOffset = OFFSETS[offsetIndex] * height / 4.0f;
            float startY = -yOffset / 2;
            float endY = height + yOffset / 2;
            float x = i * spacing;
            path.moveTo(x, startY);
            path.lineTo(x, endY);
        }
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // phase cycles 0 to 12 and then wraps to 0 before each redraw.
            phase = (phase + 1) % OFFSET_COUNT;
            invalidate();
            postDelayed (this, 60);
        }
    };

    public boolean running = false;

}
