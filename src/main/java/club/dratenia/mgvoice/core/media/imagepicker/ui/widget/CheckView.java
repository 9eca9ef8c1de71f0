/*
 * Draws a round mark sized to the shorter side of the view, less a 2 dp inset. When countable is
 * true, only checkedNum decides whether the mark shows as checked. Otherwise only checked decides.
 * Each setter stores its value and invalidates, and onDraw reads all three fields, so the setters
 * can be called in any order.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The round selection mark of a picked image: an empty ring when unchecked; when checked, a filled
 * circle with its order number (countable) or a tick (not countable). setCheckedNum takes
 * Integer.MIN_VALUE for unchecked.
 */
public class CheckView extends View {

    /**
     * Sentinel meaning no order number. It is also the initial checkedNum, so a countable view
     * starts out unchecked.
     */
    public static final int UNCHECKED = Integer.MIN_VALUE;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by the number and the tick. onDraw sets its style on every draw because the number
     * needs FILL and the tick needs STROKE.
     */
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    private final float density;
    private boolean countable;
    private boolean checked;
    private int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1.5f * density);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setColor(0xFF7C4DFF);
        markPaint.setColor(Color.WHITE);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setStrokeWidth(2 * density);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The 2 dp inset keeps the 1.5 dp ring inside the view. A view too small for that inset
        // draws nothing.
        float r = Math.min(getWidth(), getHeight()) / 2f - 2 * density;
        if (r <= 0) {
            return;
        }
        boolean shown = countable ? checkedNum != UNCHECKED : checked;
        if (!shown) {
            canvas.drawCircle(cx, cy, r, strokePaint);
            return;
        }
        canvas.drawCircle(cx, cy, r, fillPaint);
        canvas.drawCircle(cx, cy, r, strokePaint);
        if (countable) {
            markPaint.setStyle(Paint.Style.FILL);
            markPaint.setTextSize(r);
            // Text is drawn from its baseline. Subtracting half of descent plus ascent (ascent is
            // negative) puts the vertical centre of the glyphs on cy.
            float baseline = cy - (markPaint.descent() + markPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(checkedNum), cx, baseline, markPaint);
        } else {
            markPaint.setStyle(Paint.Style.STROKE);
            tickPath.reset();
            // The tick's points are fractions of r, so the tick scales with the view.
            tickPath.moveTo(cx - r * 0.45f, cy);
            tickPath.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tickPath.lineTo(cx + r * 0.45f, cy - r * 0.3f);
            canvas.drawPath(tickPath, markPaint);
        }
    }
}
