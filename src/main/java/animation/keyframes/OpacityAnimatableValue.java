/*
 * Turns keyframe data kept by the base class into an opacity animation on request.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.OpacityAnimatable;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class OpacityAnimatableValue extends BaseRequestCallback {
    /**
     * The inherited data is cast to a List and wrapped in a new OpacityAnimatable on every call.
     */
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimatable() {
        return new OpacityAnimatable((List) this.data);
    }

    public OpacityAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
