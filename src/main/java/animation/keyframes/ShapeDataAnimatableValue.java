/*
 * Builds a float keyframe animation from base-class data; other classes here use it for scale,
 * rotation, skew, opacity ranges and split-path axes.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.FloatKeyframeAnimation;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class ShapeDataAnimatableValue extends BaseRequestCallback {
    /**
     * Each call returns a new FloatKeyframeAnimation over the data cast to a List.
     */
    @Override
    public final FloatKeyframeAnimation createAnimatable() {
        return new FloatKeyframeAnimation((List) this.data);
    }

    // Not supported: always throws.
    public ShapeDataAnimatableValue() {
        super();
        throw null;
    }

    public ShapeDataAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
