/*
 * Turns keyframe data kept by the base class into an animation of PointF values on request.
 */
package animation.keyframes;

import android.graphics.PointF;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.PointAnimatable;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

public final class PointAnimatableValue extends BaseRequestCallback {
    /**
     * The inherited data is cast to a List and wrapped in a new PointAnimatable on every call.
     */
    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimatable() {
        return new PointAnimatable((List) this.data);
    }

    public PointAnimatableValue(Object data, int i) {
        super(data, i);
    }
}
