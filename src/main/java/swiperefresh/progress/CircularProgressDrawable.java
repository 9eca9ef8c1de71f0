/*
 * Draws an animated circular progress arc, optionally with an arrowhead at its end, from the
 * mutable RingState the drawable owns. A ValueAnimator running 0 to 1 forever feeds each value
 * through ProgressUpdateListener into applyAnimationFrame, which writes the arc's trims and
 * rotations into the ring before invalidating; draw turns those fractions of a turn into canvas
 * angles. At every repeat ProgressAnimatorListener copies the ring into its previous* fields so
 * the next cycle continues from there. start and stop reset this shared state, and start first
 * runs a shorter restarting pass when an arc is still showing.
 */
package swiperefresh.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {

    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator materialInterpolator = new FastOutSlowInInterpolator();

    /**
     * With a single color, (colorIndex + 1) % 1 is 0, so blending and the index advance always
     * stay on this one color.
     */
    public static final int[] colors = new int[] {
               0xFF000000
    };
    public final Resources resources;
    public final ValueAnimator animator;
    public final RingState ring;
    /**
     * Whole-canvas rotation in degrees, separate from ring.rotation, which is in turns.
     */
    public float rotation;
    /**
     * Count of completed normal cycles since the animator last started; it keeps the canvas
     * rotation continuous across repeats.
     */
    public float rotationOffset;
    /**
     * True only during the 666 ms pass that start begins while an arc is still visible; the repeat
     * listener clears it.
     */
    public boolean restarting;

    public CircularProgressDrawable(Context context) {
        Objects.requireNonNull(context);
        this.resources = context.getResources();
        RingState ring = new RingState();
        ring.colors = colors;
        ring.setColorIndex(0);
        ring.strokeWidth = 2.5f;
        ring.arcPaint.setStrokeWidth(2.5f);
        invalidateSelf();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ProgressUpdateListener(this, ring));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(linearInterpolator);
        animator.addListener(new ProgressAnimatorListener(this, ring));
        this.ring = ring;
        this.animator = animator;
    }

    public final void applyAnimationFrame(float f, RingState ring, boolean z) {
        if (restarting) {
            // shrink the current arc and finish its turn before the normal cycle starts over
            updateRingColor(f, ring);
            // For previousRotation 0.3 this is floor(0.375) + 1 = 1, so ring.rotation moves from
            // 0.3 to 1.0 turn over the pass.
            float floor = (float) (Math.floor(ring.previousRotation / 0.8f) + 1.0d);
            float f2 = ring.previousStartTrim;
            float f3 = ring.previousEndTrim;
            // The start trim closes in on the fixed end, leaving a 0.01-turn arc at f = 1;
            // previous trims 0.1 and 0.5 at f = 0.5 give a start of 0.295.
            ring.startTrim = (((f3 - 0.01f) - f2) * f) + f2;
            ring.endTrim = f3;
            float f4 = ring.previousRotation;
            ring.rotation = ((floor - f4) * f) + f4;
            return;
        } else if (f == 1.0f && !z) {
            return;
        } else {
            float f4 = ring.previousRotation;
            float f5;
            float f8;
            // the arc's end grows in the first half, its start catches up in the second half
            if (f < 0.5f) {
                f5 = ring.previousStartTrim;
                // At f = 0 the end sits 0.01 turn past the start; as f nears 0.5 it nears 0.8 turn
                // past it.
                f8 = (materialInterpolator.getInterpolation(f / 0.5f) * 0.79f) + 0.01f + f5;
            } else {
                f8 = ring.previousStartTrim + 0.79f;
                // At f = 1 the start reaches previousStartTrim + 0.78, 0.01 turn behind the end,
                // so each cycle moves the start on by 0.78 turn and ends on a short arc.
                f5 = f8 - (((1.0f - materialInterpolator.getInterpolation((f - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
            }
            // 216 degrees per cycle: in the second cycle (offset 1) at f = 0.5 this gives 324
            // degrees.
            float f6 = (f + this.rotationOffset) * 216.0f;
            ring.startTrim = f5;
            ring.endTrim = f8;
            // The ring itself turns about 0.21 turn, 75.6 degrees, per cycle on top of the canvas
            // rotation.
            ring.rotation = f4 + (f * 0.20999998f);
            rotation = f6;
            return;
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        float f;
        float f2;
        Rect bounds = this.getBounds();
        canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        RingState ring = this.ring;
        Paint paint = ring.arcPaint;
        RectF rectF = ring.arcBounds;
        float f3 = ring.centerRadius;
        float f4 = ring.strokeWidth;
        f3 = f3 + f4 / 2f;
        // Without a centerRadius, the radius is half the shorter side minus the larger of half the
        // arrow width and half the stroke, so both stay inside the bounds; 40x40 bounds, stroke
        // 2.5 and no arrow give 20 - 1.25 = 18.75.
        if (ring.centerRadius <= 0f) {
            if (bounds.width() < bounds.height())
                f = bounds.width();
            else
                f = bounds.height();

            f /= 2f;
            f2 = ring.arrowWidth * ring.arrowScale / 2f;
            f2 = Math.max(f2, f4 / 2f);
            f3 = f - f2;
        }
        rectF.set(bounds.centerX() - f3,
                    bounds.centerY() - f3,
                    bounds.centerX() + f3,
                    bounds.centerY() + f3);
        f2 = ring.rotation;
        float f5 = ring.startTrim;
        // Trims and rotation are fractions of a turn: start 0.1, end 0.5 and rotation 0.25 give a
        // start angle of 126 and a sweep of 144 degrees.
        f3 = (f5 + f2) * 360f;
        f4 = 360f * (ring.endTrim + f2) - f3;
        paint.setColor(ring.currentColor);
        paint.setAlpha(ring.alpha);
        f2 = ring.strokeWidth / 2f;
        // The background circle uses a rect shrunk by half the stroke; the inset is then undone so
        // the arc keeps the full radius. circlePaint has color 0, fully transparent.
        rectF.inset(f2, f2);
        canvas.drawCircle(rectF.centerX(),
                            rectF.centerY(),
                            rectF.width() / 2f,
                            ring.circlePaint);
        rectF.inset(-f2, -f2);
        canvas.drawArc(rectF, f3, f4, false, paint);
        Paint paint2 = ring.arrowPaint;
        if (ring.showArrow) {
            Path path = ring.arrowPath;
            if (path == null) {
                RingState ring2 = ring;
                Path arrowPath = new Path();
                ring2.arrowPath = arrowPath;
                arrowPath.setFillType(Path.FillType.EVEN_ODD);
            } else {
                path.reset();
            }
            if (rectF.width() < rectF.height())
                f = rectF.width();
             else
                f = rectF.height();

            f /= 2f;
            f2 = ring.arrowWidth * ring.arrowScale / 2f;
            ring.arrowPath.moveTo(0f, 0f);
            ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale, 0f);
            ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale / 2f,
                                        ring.arrowHeight * ring.arrowScale);
            Path path2 = ring.arrowPath;
            float f6 = (rectF.centerX() + f) - f2;
            float f7 = rectF.centerY();
            // Puts the triangle's middle on the arc rect's right edge, half a stroke below the
            // centre line, which is angle 0 before the rotation below.
            path2.offset(f6, ring.strokeWidth / 2f + f7);
            ring.arrowPath.close();
            paint2.setColor(ring.currentColor);
            paint2.setAlpha(ring.alpha);
            canvas.save();
            // Rotating by start plus sweep carries the arrow from angle 0 to the arc's end.
            canvas.rotate((f3 + f4), rectF.centerX(), rectF.centerY());
            canvas.drawPath(ring.arrowPath, paint2);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public final int getAlpha() {
        return ring.alpha;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void setAlpha(int i) {
        RingState ring = this.ring;
        ring.alpha = i;
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        RingState ring = this.ring;
        // Only the arc paint takes the filter; the arrow and circle paints keep theirs.
        ring.arcPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    public final void setDimensions(float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
        RingState ring = this.ring;
        // Sizes arrive in dp: with density 3, stroke 2.5 becomes 7.5 px and arrow width 10 becomes
        // 30, arrow sizes truncated to whole pixels. Nothing is invalidated here; setSize does
        // that.
        float f = this.resources.getDisplayMetrics().density;
        RingState ring2 = ring;
        float divVar = strokeWidth * f;
        ring.strokeWidth = divVar;
        ring2.arcPaint.setStrokeWidth(divVar);
        ring2.centerRadius = centerRadius * f;
        ring2.setColorIndex(0);
        ring2.arrowWidth = (int) (arrowWidth * f);
        ring2.arrowHeight = (int) (arrowHeight * f);
    }

    public final void setSize(int size) {
        // 0 selects the larger set; any other value selects the smaller one.
        if (size == 0)
            setDimensions(11.0f, 3.0f, 12.0f, 6.0f);
        else
            setDimensions(7.5f, 2.5f, 10.0f, 5.0f);

        invalidateSelf();
    }

    @Override
    public final void start() {
        animator.cancel();
        RingState ring = this.ring;
        float f = ring.startTrim;
        ring.previousStartTrim = f;
        float f2 = ring.endTrim;
        ring.previousEndTrim = f2;
        ring.previousRotation = ring.rotation;
        // Unequal trims mean an arc is still on screen, so it is finished in a 666 ms restarting
        // pass; an empty arc starts the 1332 ms cycle from zero.
        if (f2 != f) {
            restarting = true;
            animator.setDuration(666L);
            animator.start();
            return;
        }
        ring.setColorIndex(0);
        ring = this.ring;
        f = 0f;
        ring.previousStartTrim = f;
        ring.previousEndTrim = f;
        ring.previousRotation = f;
        ring.startTrim = f;
        ring.endTrim = f;
        ring.rotation = f;
        animator.setDuration(1332L);
        animator.start();
    }

    @Override
    public final void stop() {
        // Resets all geometry and hides the arrow, so the next start sees equal trims and takes
        // the plain path.
        animator.cancel();
        rotation = 0f;
        if (ring.showArrow)
            ring.showArrow = false;

        ring.setColorIndex(0);
        float f = 0f;
        ring.previousStartTrim = f;
        ring.previousEndTrim = f;
        ring.previousRotation = f;
        ring.startTrim = f;
        ring.endTrim = f;
        ring.rotation = f;
        invalidateSelf();
    }

    public static void updateRingColor(float f, RingState ring) {
        // in the last quarter of a cycle blend towards the next color
        if (f > 0.75f) {
            f = (f - 0.75f) / 0.25f;
            int start = ring.colors[ring.colorIndex];
            int end = ring.colors[(ring.colorIndex + 1) % ring.colors.length];
            int startA = (start >> 24) & 0xff;
            int startR = (start >> 16) & 0xff;
            int startG = (start >> 8) & 0xff;
            int startB = start & 0xff;

            ring.currentColor = (startA + (int) (f * (((end >> 24) & 0xff) - startA))) << 24
                    | (startR + (int) (f * (((end >> 16) & 0xff) - startR))) << 16
                    | (startG + (int) (f * (((end >> 8) & 0xff) - startG))) << 8
                    | (startB + (int) (f * ((end & 0xff) - startB)));
            return;
        }
        ring.currentColor = ring.colors[ring.colorIndex];
    }

    /**
     * Trims and rotation are fractions of a turn; the previous* fields hold their values at the
     * start of the current cycle.
     */
    public static final class RingState {

        public final RectF arcBounds = new RectF();
        public final Paint arcPaint;
        public final Paint arrowPaint;
        public Path arrowPath;
        public final Paint circlePaint;
        public float centerRadius;
        public int arrowWidth;
        public int currentColor;
        public int[] colors;
        public int colorIndex;
        public float previousStartTrim;
        public float previousEndTrim;
        public float previousRotation;
        public int arrowHeight;
        public float startTrim = 0f;
        public float endTrim = 0f;
        public float rotation = 0f;
        public float strokeWidth = 5f;
        public float arrowScale = 1f;
        public boolean showArrow;
        public int alpha = 255;

        public RingState() {
            Paint paint = new Paint();
            this.arcPaint = paint;
            Paint paint2 = new Paint();
            this.arrowPaint = paint2;
            Paint paint3 = new Paint();
            this.circlePaint = paint3;
            paint.setStrokeCap(Paint.Cap.SQUARE);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setAntiAlias(true);
            paint3.setColor(0);
        }

        public final void setColorIndex(int i) {
            this.colorIndex = i;
            this.currentColor = this.colors[i];
        }
    }
}
