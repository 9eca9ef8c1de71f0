/*
 * Turns keyframe data kept by the base class into an animation of ScaleValue objects on request.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.ScaleAnimatable;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

import value.ScaleValue;

public final class ScaleAnimatableValue extends BaseRequestCallback {
    /**
     * The inherited data is cast to a List and wrapped in a new ScaleAnimatable on every call.
     */
    @Override
    public final BaseKeyframeAnimation<ScaleValue, ScaleValue> createAnimatable() {
        return new ScaleAnimatable((List) this.data);
    }

    public ScaleAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
