/*
 * Turns keyframe data kept by the base class into a rotation animation on request.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.RotationAnimatable;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class RotationAnimatableValue extends BaseRequestCallback {
    /**
     * Casts the inherited data to a List; each call returns a new, raw-typed RotationAnimatable.
     */
    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        return new RotationAnimatable((List) this.data);
    }

    public RotationAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
