/*
 * Produces integer keyframe values with SpanCursorKeyHandler.blendColors between the keyframe's
 * start and end integers. An optional value callback is asked first.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.value.Keyframe;
import app.animation.value.ValueCallback;
import text.span.MathUtils;
import text.span.SpanCursorKeyHandler;

public final class IntegerKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    public final int getIntValue(Keyframe<Integer> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        ValueCallback<Integer> valueCallback = this.valueCallback;
        // Unlike the float variant, the callback is consulted only when the keyframe has an end
        // frame; a null result falls back to blending.
        if (valueCallback != null && keyframe.endFrame != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, progress, getProgress(), this.progress);
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1 first, so an overshooting interpolator cannot push the blend
        // past either end value.
        return SpanCursorKeyHandler.blendColors(keyframe.startValue, MathUtils.clamp(progress, 0f, 1f), keyframe.endValue);
    }

    public IntegerKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
