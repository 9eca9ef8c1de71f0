/*
 * Turns keyframe data kept by the base class into a path animation on request.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.PathAnimatable;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class PathAnimatableValue extends BaseRequestCallback {
    /**
     * Casts the inherited data to a List; each call returns a new, raw-typed PathAnimatable.
     */
    @Override
    public final BaseKeyframeAnimation createAnimatable() {
        return new PathAnimatable((List) this.data);
    }

    public PathAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
