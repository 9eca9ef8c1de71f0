/*
 * Base for a sprite moving under constant velocity and acceleration on each axis. update records
 * the bounds and starts the duration from maxDuration. It then shortens the duration to the
 * earliest time computeBounceTime finds for the sprite to leave the bounds on either axis, and
 * applies alpha to the paint. Subclasses supply the size used for the outer bounds and the
 * drawing.
 */
package app.sprite;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.VelocityTracker;

public abstract class FlingSprite {
    public int alpha;

    public Long timeLimit;
    public Long timeLimitX;
    public Long timeLimitY;
    public boolean bouncing;
    public float bounceDamping;
    public float bounceVelocityX;
    public float bounceVelocityY;
    public float touchDeltaX;
    public float touchDeltaY;
    public float touchX;
    public float touchY;
    public boolean running;
    public boolean stopped;
    public float accelerationX;
    public float accelerationY;
    public float duration;
    public float friction;
    /**
     * A negative value means no cap in update.
     */
    public long maxDuration;
    public float startX;
    public float startY;
    public float velocityX;
    public float velocityY;
    public float rotation;
    public float scale;
    public long startTime;
    public Rect bounds;
    public VelocityTracker velocityTracker;
    public final Matrix matrix;
    public final Paint paint;
    /**
     * Two slots matching computePosition's output: position at index 0 and velocity at index 1.
     */
    public final float[] position;

    public FlingSprite() {
        this.matrix = new Matrix();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.position = new float[2];
    }

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract void draw(Canvas canvas, Matrix matrix, Paint paint, float x, float y, float degrees);

    public final void update(final Rect rect) {
        this.bounds = rect;
        final float velocityX = this.velocityX;
        final float accelerationX = this.accelerationX;
        this.timeLimitX = null;
        this.timeLimitY = null;
        this.timeLimit = null;
        final long maxDuration = this.maxDuration;
        float duration;
        if (0L <= maxDuration) {
            duration = (float)maxDuration;
        }
        else {
            // Long.MAX_VALUE as a float
            duration = 9.223372E18F;
        }
        this.duration = duration;
        // On x the lower bound is rect.left minus the width, so the sprite must fully pass the
        // left edge; e.g. left 0 with width 50 gives -50. Math.min of a long and a float yields a
        // float, so a Long.MAX_VALUE result leaves the duration as it was.
        this.duration = Math.min(computeBounceTime(this.startX, velocityX, accelerationX, this.timeLimitX, rect.left - this.getWidth(), rect.right), this.duration);
        this.duration = Math.min(computeBounceTime(this.startY, this.velocityY, this.accelerationY, this.timeLimitY, rect.top - this.getHeight(), rect.bottom), this.duration);
        this.paint.setAlpha(this.alpha);
    }

    public static void computePosition(final float[] out, final long time, final float start, final float velocity, final float acceleration, final Long timeLimit) {
        final float t = (float)time;
        // Velocity is a·t + v and position is ½·a·t² + v·t + start; e.g. t 10, a 2, v 0 and start
        // 0 give velocity 20 and position 100.
        out[1] = acceleration * t + velocity;
        if (timeLimit != null && time >= timeLimit) {
            throw null;
        }
        out[0] = acceleration * 0.5f * t * t + (velocity * t + start);
    }

    public static long computeBounceTime(final float start, final float velocity, final float acceleration, final Long timeLimit, int bound, final int upperBound) {
        // Solves start + v·t + a·t²/2 = bound for the first positive t. The upper bound is used
        // when acceleration is positive, or, with no acceleration, when velocity is positive;
        // otherwise the lower bound is used.
        if (acceleration != 0.0f) {
            if (acceleration > 0.0f) {
                bound = upperBound;
            }
            if (timeLimit != null && timeLimit >= 0L) {
                throw null;
            }
            final float doubleAcceleration = 2.0f * acceleration;
            // For example, start 0, v 0, a 2 and upper bound 100 give sqrt(400) = 20; the first
            // root, -10, is rejected and the second gives 10. A negative radicand makes sqrt NaN,
            // no comparison passes, and the result is Long.MAX_VALUE.
            final double sqrt = Math.sqrt(velocity * velocity + (bound * doubleAcceleration - doubleAcceleration * start));
            final double firstRoot = (-sqrt - velocity) / acceleration;
            if (firstRoot > 0.0) {
                // The cast truncates toward zero, so 10.9 becomes 10.
                return (long) firstRoot;
            }
            final double secondRoot = (sqrt - velocity) / acceleration;
            if (secondRoot > 0.0) {
                return (long) secondRoot;
            }
        }
        else {
            if (timeLimit != null) {
                throw null;
            }
            if (velocity > 0.0f) {
                bound = upperBound;
            }
            if (velocity != 0.0f) {
                // For example, start 10, v -2 and lower bound -50 give (-50 - 10) / -2 = 30. A
                // zero velocity never moves and gets Long.MAX_VALUE.
                final double time = (bound - start) / velocity;
                if (time > 0.0) {
                    return (long) time;
                }
            }
        }
        return Long.MAX_VALUE;
    }
}
