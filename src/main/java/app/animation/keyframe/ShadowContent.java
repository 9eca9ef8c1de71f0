/*
 * Animates a drop shadow from five keyframe animations: color, opacity, rotation, distance and
 * blur radius. Each is registered with the AnimationContext and listened to, so changes bubble up
 * to the parent listener. applyShadow reads their current values, turns rotation and distance into
 * x and y offsets, and rescales offsets and blur by the ratio of the shape's matrix scale to the
 * layer transform's scale. It then combines opacity with the parent alpha and hands the result to
 * the paint. The last applied values are remembered so that identical frames skip setShadowLayer.
 */
package app.animation.keyframe;

import android.graphics.Color;
import android.graphics.Matrix;

import app.animation.layer.AnimationContext;
import app.animation.value.ValueCallback;
import app.family.chart.ShadowProperties;
import app.graphics.ShadowPaint;

public final class ShadowContent implements BaseKeyframeAnimation.ValueChangedListener {
    public final Object parentListener;

    public final FloatKeyframeAnimation opacity;
    public final FloatKeyframeAnimation blurRadius;
    public final FloatKeyframeAnimation rotation;
    public final FloatKeyframeAnimation distance;
    public final IntegerKeyframeAnimation color;

    /**
     * NaN never compares equal, so the first applyShadow call always reaches setShadowLayer.
     */
    public float lastRadius = Float.NaN;
    public float lastDx = Float.NaN;
    public float lastDy = Float.NaN;
    public int lastColor = 0;

    public final float[] matrixValues = new float[9];
    public final AnimationContext animationContext;

    public ShadowContent(BaseKeyframeAnimation.ValueChangedListener listener, AnimationContext animationContext, ShadowProperties drawableShadowElement) {
        this.parentListener = listener;
        this.animationContext = animationContext;

        color = (IntegerKeyframeAnimation) drawableShadowElement.color.createAnimation();
        color.addUpdateListener(this);
        animationContext.addAnimation(color);

        opacity = drawableShadowElement.opacity.createAnimation();
        opacity.addUpdateListener(this);
        animationContext.addAnimation(opacity);

        rotation = drawableShadowElement.rotation.createAnimation();
        rotation.addUpdateListener(this);
        animationContext.addAnimation(rotation);

        distance = drawableShadowElement.distance.createAnimation();
        distance.addUpdateListener(this);
        animationContext.addAnimation(distance);

        blurRadius = drawableShadowElement.blurRadius.createAnimation();
        blurRadius.addUpdateListener(this);
        animationContext.addAnimation(blurRadius);
    }

    /**
     * Forwards every change from the five animations; parentListener must be a
     * ValueChangedListener or the cast throws.
     */
    @Override
    public final void onValueChanged() {
        ((BaseKeyframeAnimation.ValueChangedListener) parentListener).onValueChanged();
    }

    /**
     * Only opacity accepts a callback. Its percentage result is scaled to 0..255 by
     * OpacityScaleCallback, and passing null removes the callback.
     */
    public final void setValueCallback(ValueCallback<Float> valueCallback) {
        opacity.setValueCallback(valueCallback == null ? null : new OpacityScaleCallback(valueCallback));
    }

    public final void applyShadow(ShadowPaint paint, Matrix shapeTransform, int parentAlpha) {
        // degrees to radians
        float rotationValue = rotation.getFloatValue() * 0.017453292F;
        float distanceValue = (Float) distance.getValue();
        float dx = (float) Math.sin(rotationValue) * distanceValue;
        // Example: rotation 90 degrees with distance 10 gives dx = 10 and dy about 0, while
        // rotation 0 gives dx = 0 and dy = -10.
        float dy = (float) Math.cos(rotationValue + Math.PI) * distanceValue;

        Matrix transform = animationContext.transform.getMatrix();
        transform.getValues(matrixValues);
        float scaleX1 = matrixValues[Matrix.MSCALE_X];
        float scaleY1 = matrixValues[Matrix.MSCALE_Y];
        shapeTransform.getValues(matrixValues);
        float scaleX2 = matrixValues[Matrix.MSCALE_X];
        float scaleY2 = matrixValues[Matrix.MSCALE_Y];

        // offsets and radius follow the ratio between the shape's scale and the layer's scale
        float scaleX = scaleX2 / scaleX1;
        dx *= scaleX;
        dy *= scaleY2 / scaleY1;

        int color = (Integer) this.color.getValue();
        // Opacity is in 0..255, so this scales parentAlpha by it. Example: parentAlpha 255 with
        // opacity 127.5 gives round(127.5) = 128.
        int alpha = Math.round(parentAlpha * (Float) opacity.getValue() / 255f);
        int shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

        // Blur is rescaled by the x ratio only.
        float radius = (Float) blurRadius.getValue() * scaleX;

        radius *= 0.33f;

        // Keeps the radius strictly positive; a blur of 0 becomes the smallest positive float.
        radius = Math.max(radius, Float.MIN_VALUE);

        if (lastRadius == radius && lastDx == dx && lastDy == dy && lastColor == shadowColor) {
            return;
        }
        lastRadius = radius;
        lastDx = dx;
        lastDy = dy;
        lastColor = shadowColor;

        paint.setShadowLayer(radius, dx, dy, shadowColor);
    }
}
