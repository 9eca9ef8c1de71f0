/*
 * Passes every input to the animator's interpolator field, which is read on each call, so
 * replacing that field changes the curve at once.
 */
package app.wheel2;

import android.animation.TimeInterpolator;

public final class WheelInterpolator implements TimeInterpolator {

    public final DialRotationAnimator animation;

    public WheelInterpolator(DialRotationAnimator animation) {
        this.animation = animation;
    }

    public final float getInterpolation(float input) {
        return animation.interpolator.getInterpolation(input);
    }
}
