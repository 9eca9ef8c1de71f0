/*
 * Dims the view around a centred rectangle and draws a thin white border on that rectangle, then
 * reports the rectangle through the FrameGeometry getters. frame() recomputes the rectangle on
 * each call from the view size, the margin and aspectRatio. Drawing and the getters use the same
 * calculation, so they agree. setAspectRatio changes the shape and triggers a redraw.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.clipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.frame.FrameGeometry;

/**
 * The rectangular clip frame: a centred rectangle of the given aspect ratio (width / height), as
 * wide as the view allows, with the view dimmed around it.
 */
public class RectFrameView extends View implements FrameGeometry {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    /**
     * Every frame() call writes into this one instance and returns it, so each call overwrites the
     * previous result.
     */
    private final RectF frame = new RectF();
    private final float margin;
    /**
     * Width divided by height. setAspectRatio ignores zero and negative values, so the division in
     * frame() always has a positive divisor.
     */
    private float aspectRatio = 1f;

    public RectFrameView(Context context) {
        this(context, null);
    }

    public RectFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        margin = 20 * density;
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
    }

    public void setAspectRatio(float ratio) {
        if (ratio > 0) {
            aspectRatio = ratio;
            invalidate();
        }
    }

    private RectF frame() {
        // Starts from the full width inside the margins and derives the height from it. If that
        // height is taller than the space allows, the height is capped and the width shrunk to
        // match. For example, a 1000 x 800 view with margin 40 and ratio 1 gives a width of 920
        // and a height of 920, which is above maxHeight 720, so the frame becomes 720 x 720.
        float width = Math.max(0f, getWidth() - 2 * margin);
        float height = width / aspectRatio;
        float maxHeight = Math.max(0f, getHeight() - 2 * margin);
        if (height > maxHeight) {
            height = maxHeight;
            width = height * aspectRatio;
        }
        // Centres the frame in the view, so the margin is exact on the constrained axis and larger
        // on the other.
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        frame.set(left, top, left + width, top + height);
        return frame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = frame();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(rect, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    public float getFrameWidth() {
        return frame().width();
    }

    @Override
    public float getFrameHeight() {
        return frame().height();
    }

    @Override
    public PointF getFramePosition() {
        RectF rect = frame();
        return new PointF(rect.left, rect.top);
    }
}
