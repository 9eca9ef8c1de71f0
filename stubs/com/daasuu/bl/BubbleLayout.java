// Stand-in for the BubbleLayout library (com.daasuu.bl), not served here: a frame drawn as a rounded
// bubble with an arrow on one side; the children are padded away from the arrow.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density = getResources().getDisplayMetrics().density;
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowWidth = 8 * density;
    private float arrowHeight = 8 * density;
    private float arrowPosition = 12 * density;
    private float cornersRadius = 4 * density;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        // The attributes go only to FrameLayout: arrow direction, sizes, position, corner radius
        // and color set in XML are not read, unlike the library, so each starts at the defaults
        // above and changes only through the setters.
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        applyPadding(1);
    }

    public float getArrowWidth() {
        return arrowWidth;
    }

    public ArrowDirection getArrowDirection() {
        return arrowDirection;
    }

    public void setArrowDirection(ArrowDirection direction) {
        applyPadding(-1);
        arrowDirection = direction;
        applyPadding(1);
        invalidate();
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    public void setArrowPosition(float position) {
        arrowPosition = position;
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    private void applyPadding(int sign) {
        int l = getPaddingLeft(), t = getPaddingTop(), r = getPaddingRight(), b = getPaddingBottom();
        int d = (int) (sign * (isHorizontal() ? arrowWidth : arrowHeight));
        switch (arrowDirection) {
            case LEFT: case LEFT_CENTER: l += d; break;
            case RIGHT: case RIGHT_CENTER: r += d; break;
            case TOP: case TOP_CENTER: t += d; break;
            default: b += d; break;
        }
        setPadding(l, t, r, b);
    }

    private boolean isHorizontal() {
        return arrowDirection == ArrowDirection.LEFT || arrowDirection == ArrowDirection.LEFT_CENTER
                || arrowDirection == ArrowDirection.RIGHT || arrowDirection == ArrowDirection.RIGHT_CENTER;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        RectF body = new RectF(0, 0, w, h);
        float half = arrowWidth / 2;
        path.reset();
        switch (arrowDirection) {
            case LEFT: case LEFT_CENTER: {
                body.left += arrowHeight;
                float c = arrowDirection == ArrowDirection.LEFT_CENTER ? h / 2 : arrowPosition + half;
                path.moveTo(0, c);
                path.lineTo(body.left, c - half);
                path.lineTo(body.left, c + half);
                break;
            }
            case RIGHT: case RIGHT_CENTER: {
                body.right -= arrowHeight;
                float c = arrowDirection == ArrowDirection.RIGHT_CENTER ? h / 2 : arrowPosition + half;
                path.moveTo(w, c);
                path.lineTo(body.right, c - half);
                path.lineTo(body.right, c + half);
                break;
            }
            case TOP: case TOP_CENTER: {
                body.top += arrowHeight;
                float c = arrowDirection == ArrowDirection.TOP_CENTER ? w / 2 : arrowPosition + half;
                path.moveTo(c, 0);
                path.lineTo(c - half, body.top);
                path.lineTo(c + half, body.top);
                break;
            }
            default: {
                body.bottom -= arrowHeight;
                float c = arrowDirection == ArrowDirection.BOTTOM_CENTER ? w / 2 : arrowPosition + half;
                path.moveTo(c, h);
                path.lineTo(c - half, body.bottom);
                path.lineTo(c + half, body.bottom);
                break;
            }
        }
        path.close();
        path.addRoundRect(body, cornersRadius, cornersRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
