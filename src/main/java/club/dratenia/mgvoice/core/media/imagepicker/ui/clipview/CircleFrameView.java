/*
 * Dims the whole view except a centred circle and draws a thin white ring around that circle. The
 * FrameGeometry getters report the square that bounds the circle. radius() is the only source of
 * the circle's size, so what is drawn and what is reported match for the current view size. The
 * mask is an even-odd path made of the view rectangle plus the circle, so only the area outside
 * the circle is filled.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.clipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.frame.FrameGeometry;

/**
 * The round clip frame: the view is dimmed outside a centred circle, whose bounding square is the
 * frame the image is cut to.
 */
public class CircleFrameView extends View implements FrameGeometry {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final float margin;

    public CircleFrameView(Context context) {
        this(context, null);
    }

    public CircleFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // The margin is 20 dp converted to pixels, so at density 2 it is 40 px.
        margin = 20 * density;
        maskPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
    }

    private float radius() {
        // Half the shorter side minus the margin, floored at 0. For example, a 1080 x 1920 view at
        // density 3 gives 540 - 60 = 480.
        return Math.max(0f, Math.min(getWidth(), getHeight()) / 2f - margin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = radius();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, borderPaint);
    }

    @Override
    public float getFrameWidth() {
        return radius() * 2;
    }

    @Override
    public float getFrameHeight() {
        return radius() * 2;
    }

    @Override
    public PointF getFramePosition() {
        float r = radius();
        // Top-left corner of the square that bounds the circle. Together with the side of 2r from
        // getFrameWidth, it describes the same square drawn in onDraw.
        return new PointF(getWidth() / 2f - r, getHeight() / 2f - r);
    }
}
