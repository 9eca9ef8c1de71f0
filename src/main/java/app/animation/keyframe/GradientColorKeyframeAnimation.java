/*
 * Interpolates gradients between keyframes into one shared Vector2Data buffer, sized at
 * construction to the largest color count among the keyframes' start values. Each getValue call
 * overwrites and returns that same instance, so callers that keep a result across frames must copy
 * it. Equal endpoints, or progress at or beyond 0 or 1, copy a whole endpoint. Otherwise each
 * stop's position and color are blended, and any remaining slots are padded.
 */
package app.animation.keyframe;

import java.util.List;

import app.animation.model.Vector2Data;
import app.animation.value.Keyframe;
import app.image.StringFormatter;
import text.span.MathUtils;
import text.span.SpanCursorKeyHandler;

public final class GradientColorKeyframeAnimation extends KeyframeAnimation {

    public final Vector2Data gradientColor;

    public GradientColorKeyframeAnimation(List keyframes) {
        super(keyframes);

        // Only start values are scanned, and null ones are skipped. Example: start values with 2
        // and 3 colors give a buffer of 3.
        int numColors = 0;
        for (int i = 0; i < keyframes.size(); i++) {
            Vector2Data gradientColor = (Vector2Data) ((Keyframe) keyframes.get(i)).startValue;
            if (gradientColor != null) {
                numColors = Math.max(numColors, gradientColor.colors.length);
            }
        }
        gradientColor = new Vector2Data(new float[numColors], new int[numColors]);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        Vector2Data startValue = (Vector2Data) keyframe.startValue;
        Vector2Data endValue = (Vector2Data) keyframe.endValue;
        int[] colors = gradientColor.colors;
        float[] positions = gradientColor.positions;
        boolean equals = startValue.equals(endValue);
        int[] startColors = startValue.colors;
        if (equals) {
            gradientColor.copyFrom(startValue);
            return gradientColor;
        }
        // Progress at or outside 0 and 1 snaps to an endpoint instead of extrapolating.
        if (keyframeProgress <= 0f) {
            gradientColor.copyFrom(startValue);
            return gradientColor;
        }
        if (keyframeProgress >= 1f) {
            gradientColor.copyFrom(endValue);
            return gradientColor;
        }
        int[] endColors = endValue.colors;
        // Blending stop by stop needs matching stop counts; gradients that differ throw
        // IllegalArgumentException naming both lengths.
        if (startColors.length != endColors.length) {
            throw new IllegalArgumentException(StringFormatter.appendAndBuild(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                    .append(startColors.length).append(" vs "), endColors.length, ")"));
        }
        for (int i = 0; i < startColors.length; i++) {
            positions[i] = MathUtils.lerp(startValue.positions[i], endValue.positions[i], keyframeProgress);
            colors[i] = SpanCursorKeyHandler.blendColors(startColors[i], keyframeProgress, endColors[i]);
        }
        // the remaining slots repeat the last interpolated stop
        for (int i = startColors.length; i < positions.length; i++) {
            // Example: 2 interpolated stops in a 4-slot buffer leave slots 2 and 3 equal to slot
            // 1.
            positions[i] = positions[startColors.length - 1];
            colors[i] = colors[startColors.length - 1];
        }
        return gradientColor;
    }
}
