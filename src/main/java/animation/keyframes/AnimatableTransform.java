/*
 * Groups the animatable values of one transform: anchor and position as integer values, scale and
 * rotation as float-backed values, and opacity, all fixed at construction.
 */
package animation.keyframes;

public final class AnimatableTransform {
    public final IntegerAnimatableValue anchor;
    public final IntegerAnimatableValue position;
    public final ShapeDataAnimatableValue rotation;
    public final ShapeDataAnimatableValue scale;
    public final OpacityAnimatableValue opacity;

    /**
     * Arguments arrive as anchor, position, scale, rotation, opacity; scale and rotation share a
     * type, so swapping them still compiles.
     */
    public AnimatableTransform(IntegerAnimatableValue anchor, IntegerAnimatableValue position, ShapeDataAnimatableValue scale, ShapeDataAnimatableValue rotation, OpacityAnimatableValue opacity) {
        this.anchor = anchor;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
    }
}
