/*
 * Holds a list of point keyframes and chooses which kind of point animation to build from them.
 */
package animation.keyframes;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.PointAnimatable;
import app.animation.keyframe.PointSplitAnimatable;

import com.airbnb.lottie.value.Keyframe;

public final class PointKeyframesList implements KeyframeValueSource<PointF, PointF> {
    public final ArrayList keyframes;

    public PointKeyframesList(ArrayList arrayList) {
        this.keyframes = arrayList;
    }

    /**
     * Only the first keyframe decides: static gives a PointAnimatable, otherwise a
     * PointSplitAnimatable; an empty list throws IndexOutOfBoundsException at get(0).
     */
    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimatable() {
        if (((Keyframe) this.keyframes.get(0)).isStatic()) {
            return new PointAnimatable(this.keyframes);
        }
        return new PointSplitAnimatable(this.keyframes);
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    /**
     * True only for exactly one static keyframe; two keyframes with a static first one give false
     * here yet still a PointAnimatable above.
     */
    @Override
    public final boolean isStatic() {
        return this.keyframes.size() == 1 && ((Keyframe) this.keyframes.get(0)).isStatic();
    }
}
