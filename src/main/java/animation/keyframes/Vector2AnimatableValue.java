/*
 * Turns keyframe data kept by the base class into an animation whose values are Vector2Data
 * objects.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.GradientColorKeyframeAnimation;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import model.Vector2Data;

public final class Vector2AnimatableValue extends BaseRequestCallback {
    /**
     * The data is cast to a List and handed to a new GradientColorKeyframeAnimation on every call.
     */
    @Override
    public final BaseKeyframeAnimation<Vector2Data, Vector2Data> createAnimatable() {
        return new GradientColorKeyframeAnimation((List) this.data);
    }

    public Vector2AnimatableValue(Object data, int i) {
        super(data, i);
    }
}
