/*
 * Pairs an AnimatableTransform with a TransformValues, both stored as given and fixed at
 * construction.
 */
package animation.keyframes;

public final class TransformPair {
    public final AnimatableTransform anchorPair;
    public final TransformValues scalePair;

    public TransformPair(AnimatableTransform animatableTransform, TransformValues transformValues) {
        this.anchorPair = animatableTransform;
        this.scalePair = transformValues;
    }
}
