/*
 * Listens to a layer's progress animation and marks the layer visible only when that progress
 * equals exactly 1.0. The drawable is invalidated only when visibility actually changes.
 */
package app.animation.layer;

import app.animation.keyframe.BaseKeyframeAnimation;

public final class LayerVisibilityListener implements BaseKeyframeAnimation.ValueChangedListener {
    public final AnimationContext layer;

    public LayerVisibilityListener(AnimationContext layer) {
        this.layer = layer;
    }

    @Override
    public final void onValueChanged() {
        AnimationContext animationContext = this.layer;
        boolean z = animationContext.progressAnimation.getProgress() == 1.0f;
        // Comparing first avoids redrawing on every update while visibility stays the same.
        if (z != animationContext.visible) {
            animationContext.visible = z;
            animationContext.drawable.invalidateSelf();
        }
    }
}
