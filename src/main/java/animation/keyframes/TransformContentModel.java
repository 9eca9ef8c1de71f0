/*
 * Holds the animatable parts of a transform — path, position, scale, rotation, opacity, start and
 * end opacity, skew and skew angle — as a content model. Values are stored exactly as passed and
 * never replaced, and the model yields no drawable content.
 */
package animation.keyframes;

import android.graphics.PointF;

import content.Content;

import app.animation.layer.AnimationContext;

import com.airbnb.lottie.model.content.ContentModel;

import render.CompositionDrawable;
import render.LayerModel;

public final class TransformContentModel implements ContentModel {
    /**
     * Typed as the interface so it can hold either a PointKeyframesList or a
     * SplitPathAnimatableValue.
     */
    public final KeyframeValueSource<PointF, PointF> positionAnimation;
    public final PointKeyframesList path;
    public final OpacityAnimatableValue opacityAnimation;
    public final ShapeDataAnimatableValue rotationAnimation;
    public final ShapeDataAnimatableValue endOpacityAnimation;
    public final ShapeDataAnimatableValue skewAnimation;
    public final ShapeDataAnimatableValue skewAngleAnimation;
    public final ShapeDataAnimatableValue startOpacityAnimation;
    public final ScaleAnimatableValue scaleAnimation;
    /**
     * Starts false and is the only mutable field; nothing in this class sets or reads it.
     */
    public boolean initialized = false;

    /**
     * Leaves every value null, so any code reading these fields must handle null.
     */
    public TransformContentModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Returns null for every input, so callers get no content object from this model.
     */
    @Override
    public final Content toContent(CompositionDrawable drawable, LayerModel layerModel, AnimationContext animationContext) {
        return null;
    }

    /**
     * Parameter order differs from field order, and several ShapeDataAnimatableValue parameters
     * sit side by side, so a swapped argument still compiles.
     */
    public TransformContentModel(PointKeyframesList path, KeyframeValueSource<PointF, PointF> positionAnimation, ScaleAnimatableValue scaleAnimation, ShapeDataAnimatableValue rotationAnimation, OpacityAnimatableValue opacityAnimation, ShapeDataAnimatableValue startOpacityAnimation, ShapeDataAnimatableValue endOpacityAnimation, ShapeDataAnimatableValue skewAnimation, ShapeDataAnimatableValue skewAngleAnimation) {
        this.path = path;
        this.positionAnimation = positionAnimation;
        this.scaleAnimation = scaleAnimation;
        this.rotationAnimation = rotationAnimation;
        this.opacityAnimation = opacityAnimation;
        this.startOpacityAnimation = startOpacityAnimation;
        this.endOpacityAnimation = endOpacityAnimation;
        this.skewAnimation = skewAnimation;
        this.skewAngleAnimation = skewAngleAnimation;
    }
}
