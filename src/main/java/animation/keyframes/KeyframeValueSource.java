/*
 * Contract for a value that exposes its keyframes, reports whether it is static, and builds an
 * animation.
 */
package animation.keyframes;

import java.util.List;

import app.animation.keyframe.BaseKeyframeAnimation;

import com.airbnb.lottie.value.Keyframe;

public interface KeyframeValueSource<K, A> {
    BaseKeyframeAnimation<K, A> createAnimatable();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
