/*
 * Turns the current keyframe and its eased progress into a float. A value callback gets the first
 * chance to supply the result, and a non-null answer is used as is. Otherwise the keyframe's start
 * and end floats are blended with MathUtils.lerp.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.value.Keyframe;
import app.animation.value.ValueCallback;
import text.span.MathUtils;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    /**
     * Reads the current keyframe and eased progress directly, skipping the cached-value check that
     * getValue performs, so every call recomputes.
     */
    public final float getFloatValue() {
        return getFloatValue(keyframesProvider.getCurrentKeyframe(), getLinearCurrentKeyframeProgress());
    }

    public final float getFloatValue(Keyframe<Float> keyframe, float progress) {
        // Both ends must be set; a keyframe missing either throws before the callback is
        // consulted.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        ValueCallback<Float> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            // The callback receives the frame range, both end values, the eased progress, the raw
            // in-keyframe position and the overall progress. A null return falls through to
            // interpolation.
            Float value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        // the unboxed start and end values are cached on the keyframe
        if (keyframe.startFloat == -3.9876458E6F) {
            keyframe.startFloat = keyframe.startValue;
        }
        float startValue = keyframe.startFloat;
        if (keyframe.endFloat == -3.9876458E6F) {
            keyframe.endFloat = keyframe.endValue;
        }
        float endValue = keyframe.endFloat;
        return MathUtils.lerp(startValue, endValue, progress);
    }

    // Unusable: construction always fails with a NullPointerException.
    public FloatKeyframeAnimation() {
        super(null);
    }

    /**
     * Entries must be Keyframe instances holding Float values so that getFloatValue can unbox
     * them.
     */
    public FloatKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
