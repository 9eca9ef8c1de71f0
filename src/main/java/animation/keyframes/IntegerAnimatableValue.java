/*
 * Turns keyframe data kept by the base class into an integer keyframe animation whenever one is
 * requested.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.IntegerKeyframeAnimation;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class IntegerAnimatableValue extends BaseRequestCallback {
    /**
     * Casts the inherited data to a raw List, so non-list data fails here with ClassCastException;
     * each call builds a new animation.
     */
    @Override
    public final BaseKeyframeAnimation<Integer, Integer> createAnimatable() {
        return new IntegerKeyframeAnimation((List) this.data);
    }

    public IntegerAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
