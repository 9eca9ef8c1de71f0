/*
 * Wraps another value callback and multiplies its Float result by 2.55, so 50 becomes 127.5; a
 * null result passes through as null.
 */
package app.animation.keyframe;

import app.animation.value.FrameInfo;
import app.animation.value.ValueCallback;

/**
 * Converts an opacity given in percent to the 0..255 range.
 */
public final class OpacityScaleCallback extends ValueCallback {
    public final ValueCallback valueCallback;

    public OpacityScaleCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public final Object getValue(FrameInfo frameInfo) {
        Float j = (Float) valueCallback.getValue(frameInfo);
        if (j == null) {
            return null;
        }
        return j * 2.55f;
    }
}
