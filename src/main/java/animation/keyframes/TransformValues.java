/*
 * Groups three opacity-typed animatable values with a TransformValue, all fixed once built.
 */
package animation.keyframes;

import model.TransformValue;

public final class TransformValues {
    public final OpacityAnimatableValue anchor;
    public final OpacityAnimatableValue position;
    public final TransformValue rotation;
    public final OpacityAnimatableValue scale;

    /**
     * Arguments arrive as anchor, position, scale, rotation; rotation alone has a different type.
     */
    public TransformValues(OpacityAnimatableValue anchor, OpacityAnimatableValue position, OpacityAnimatableValue scale, TransformValue rotation) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
    }
}
