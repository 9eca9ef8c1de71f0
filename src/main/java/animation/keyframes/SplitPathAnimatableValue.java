/*
 * Builds a point animation from two separate float values, one per axis, so x and y can be
 * keyframed independently behind the KeyframeValueSource interface.
 */
package animation.keyframes;

import android.graphics.PointF;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;
import app.animation.keyframe.SplitPathAnimatable;

import com.airbnb.lottie.value.Keyframe;

public final class SplitPathAnimatableValue implements KeyframeValueSource<PointF, PointF> {
    public final ShapeDataAnimatableValue xPath;
    public final ShapeDataAnimatableValue yPath;

    public SplitPathAnimatableValue(ShapeDataAnimatableValue xPath, ShapeDataAnimatableValue yPath) {
        this.xPath = xPath;
        this.yPath = yPath;
    }

    /**
     * Creates fresh animations from both components on each call and combines them into one
     * SplitPathAnimatable.
     */
    @Override
    public final BaseKeyframeAnimation<PointF, PointF> createAnimatable() {
        return new SplitPathAnimatable(this.xPath.createAnimatable(), this.yPath.createAnimatable());
    }

    /**
     * Always throws UnsupportedOperationException, since the keyframes live separately in the two
     * components and form no single point list.
     */
    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    /**
     * Static only when both components are static; one animated axis makes the whole value
     * animated.
     */
    @Override
    public final boolean isStatic() {
        return this.xPath.isStatic() && this.yPath.isStatic();
    }
}
