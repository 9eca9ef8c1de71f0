/*
 * Holds a raw progress value for one animated property and turns it into a typed value through a
 * KeyframesProvider chosen by keyframe count. setProgress clamps the incoming progress to the span
 * of the keyframes and stores it. It then lets the provider switch to the keyframe that covers it,
 * and notifies registered listeners when the provider reports a change. getValue measures the
 * position inside the current keyframe, applies that keyframe's interpolators and asks the
 * subclass to build the value, reusing the last result when the provider says this position was
 * already computed.
 */
package app.animation.keyframe;

import android.animation.TimeInterpolator;
import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;

import app.animation.value.Keyframe;
import app.animation.value.ValueCallback;

/**
 * Animates a value over a list of keyframes: keeps the current progress and resolves the value
 * of the keyframe that this progress falls into.
 */
public abstract class BaseKeyframeAnimation<K, A> {

    public interface ValueChangedListener {
        void onValueChanged();
    }

    public final KeyframesProvider<K> keyframesProvider;
    /**
     * Entries are cast to ValueChangedListener in notifyListeners, and duplicates are kept, so a
     * listener added twice is told twice per change.
     */
    public final ArrayList listeners = new ArrayList(1);
    /**
     * When true, getProgress returns 0, so every keyframe is evaluated at its start.
     */
    public boolean isDiscrete = false;
    /**
     * Last clamped progress accepted by setProgress; subclass value callbacks also receive it as
     * the overall progress.
     */
    public float progress = 0f;

    /**
     * Result of the latest full getValue evaluation, returned again while the provider reports the
     * same position.
     */
    public A cachedValue = null;

    public ValueCallback<A> valueCallback;

    /**
     * -1 marks these as not yet read from the provider; setProgress and getEndProgress fetch them
     * lazily and keep them from then on.
     */
    public float startDelayProgress = -1f;
    public float endProgress = -1f;

    /**
     * An empty list yields a provider on which setProgress does nothing and getCurrentKeyframe
     * throws IllegalStateException, so getProgress and getValue must not be called for it. A
     * single keyframe skips all lookup, and two or more get a range search.
     */
    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        keyframesProvider = keyframes.isEmpty() ? new EmptyKeyframes<>() : keyframes.size() == 1 ? new SingleKeyframes<>(keyframes) : new ListKeyframes<>(keyframes);
    }

    public final void addUpdateListener(ValueChangedListener listener) {
        listeners.add(listener);
    }

    @SuppressLint("Range")
    public float getEndProgress() {
        // Fetched from the provider on the first call and reused afterwards.
        if (endProgress == -1f) {
            endProgress = keyframesProvider.getEndProgress();
        }
        return endProgress;
    }

    /**
     * Progress of the current keyframe passed through its interpolator; 0 when there is no
     * keyframe, it is static or it has no interpolator.
     */
    public final float getLinearCurrentKeyframeProgress() {
        final Keyframe<K> keyframe = keyframesProvider.getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic() || keyframe.interpolator == null) {
            return 0f;
        }
        return keyframe.interpolator.getInterpolation(getProgress());
    }

    /**
     * Position of the current progress between the start and end of the current keyframe.
     */
    public final float getProgress() {
        if (isDiscrete) {
            return 0f;
        }
        Keyframe<K> keyframe = keyframesProvider.getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: a keyframe from 0.2 to 0.6 with progress 0.4 gives (0.4 - 0.2) / (0.6 - 0.2) =
        // 0.5. Static keyframes return 0 before reaching this division.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public A getValue() {
        final float keyframeProgress = getProgress();

        // With a value callback set, the cache check is skipped entirely, so every call recomputes
        // and the provider's remembered progress is not updated. isCachedProgress records the
        // progress as a side effect, so it is asked once per evaluation.
        if (valueCallback == null && keyframesProvider.isCachedProgress(keyframeProgress)) {
            return cachedValue;
        }

        final Keyframe<K> keyframe = keyframesProvider.getCurrentKeyframe();
        A value;
        TimeInterpolator xInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator = keyframe.yInterpolator;
        // The split path needs both interpolators and receives the raw in-keyframe position plus
        // each axis's eased progress. If either interpolator is missing, the single-interpolator
        // path is used. Subclasses that do not override getValueSplitDimension throw
        // UnsupportedOperationException here.
        if (xInterpolator != null && yInterpolator != null) {
            float xProgress = xInterpolator.getInterpolation(keyframeProgress);
            float yProgress = yInterpolator.getInterpolation(keyframeProgress);
            value = getValueSplitDimension(keyframe, keyframeProgress, xProgress, yProgress);
        } else {
            value = getValue(keyframe, getLinearCurrentKeyframeProgress());
        }
        // Stored even when a value callback produced it, though the cache check returns it only
        // while no callback is set.
        cachedValue = value;
        return value;
    }

    public void notifyListeners() {
        // Listeners are called synchronously in insertion order; size is re-read on each pass, so
        // a listener added during the loop is also reached.
        for (int i = 0; i < listeners.size(); i++) {
            ((ValueChangedListener) listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float progress) {
        // With no keyframes nothing is stored or notified, and progress keeps its previous value.
        if (keyframesProvider.isEmpty()) {
            return;
        }
        if (startDelayProgress == -1f) {
            startDelayProgress = keyframesProvider.getStartProgress();
        }
        // clamp to the range covered by the keyframes
        if (progress < startDelayProgress) {
            if (startDelayProgress == -1f) {
                startDelayProgress = keyframesProvider.getStartProgress();
            }
            // Example: with keyframes spanning 0.1 to 0.8, setProgress(0.05) stores 0.1 and
            // setProgress(0.9) stores 0.8.
            progress = startDelayProgress;
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // An unchanged progress, including one that clamps to the stored value, returns before the
        // provider is asked, so no listener is notified.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;

        // Listeners hear about a change only when the provider reports one: staying inside a
        // static keyframe reports nothing, while moving to another keyframe always does.
        if (keyframesProvider.updateKeyframe(progress)) {
            notifyListeners();
        }
    }

    /**
     * Builds the typed value from a keyframe and its eased progress as returned by
     * getLinearCurrentKeyframeProgress.
     */
    public abstract A getValue(Keyframe<K> keyframe, float linearKeyframeProgress);

    public A getValueSplitDimension(Keyframe<K> keyframe, float progress, float xLinearProgress, float yLinearProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public final void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * Tracks which keyframe is current for a progress value and answers the range and cache
     * questions BaseKeyframeAnimation asks. There is one implementation per keyframe count.
     */
    public interface KeyframesProvider<T> {

        /**
         * Returns true when the value for this progress was already computed; otherwise
         * remembers the progress and returns false.
         */
        boolean isCachedProgress(float progress);

        Keyframe<T> getCurrentKeyframe();

        /**
         * Makes the keyframe covering progress current and returns whether listeners should be
         * notified.
         */
        boolean updateKeyframe(float progress);

        float getEndProgress();

        float getStartProgress();

        boolean isEmpty();
    }

    /**
     * Used when there are no keyframes: it reports a range of 0 to 1 and never a change. The cache
     * and current-keyframe queries throw, which setProgress avoids by checking isEmpty first.
     */
    public static final class EmptyKeyframes<T> implements KeyframesProvider<T> {

        @Override
        public final boolean isCachedProgress(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean updateKeyframe(float progress) {
            return false;
        }

        @Override
        public final float getEndProgress() {
            return 1f;
        }

        @Override
        public final float getStartProgress() {
            return 0f;
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }
    }

    public static final class SingleKeyframes<T> implements KeyframesProvider<T> {

        public final Keyframe<T> keyframe;
        /**
         * -1 until the first cache query stores a progress.
         */
        public float lastProgress = -1f;

        public SingleKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframe = keyframes.get(0);
        }

        @Override
        public final boolean isCachedProgress(float progress) {
            if (lastProgress == progress) {
                return true;
            }
            lastProgress = progress;
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public final boolean updateKeyframe(float progress) {
            // The keyframe never changes, so a change is reported whenever it is not static.
            return !keyframe.isStatic();
        }

        @Override
        public final float getEndProgress() {
            return keyframe.getEndProgress();
        }

        @Override
        public final float getStartProgress() {
            return keyframe.getStartProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }
    }

    public static final class ListKeyframes<T> implements KeyframesProvider<T> {

        public final List<? extends Keyframe<T>> keyframes;
        /**
         * Current keyframe; it starts as the one found for progress 0 and is replaced by
         * updateKeyframe when progress leaves its range.
         */
        public Keyframe<T> keyframe;

        public Keyframe<T> lastKeyframe = null;
        public float lastProgress = -1f;

        public ListKeyframes(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            keyframe = findKeyframe(0f);
        }

        @Override
        public final boolean isCachedProgress(float progress) {
            // A cache hit needs both the same keyframe and the same in-keyframe position, because
            // equal positions in two keyframes give different values. Example: 0.5 in keyframe A
            // followed by 0.5 in keyframe B is a miss.
            if (lastKeyframe == keyframe && lastProgress == progress) {
                return true;
            }
            lastKeyframe = keyframe;
            lastProgress = progress;
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return keyframe;
        }

        @Override
        public final boolean updateKeyframe(float progress) {
            // Start is inclusive and end exclusive. Progress exactly at the final end, where
            // setProgress clamps, fails this test, looks the last keyframe up again and reports a
            // change.
            if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return !keyframe.isStatic();
            }
            keyframe = findKeyframe(progress);
            return true;
        }

        @Override
        public final float getEndProgress() {
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override
        public final float getStartProgress() {
            return keyframes.get(0).getStartProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Checks the last keyframe first, then indices size-2 down to 1, and falls back to index 0
         * when nothing else matches. Example with ranges [0,0.3), [0.3,0.6), [0.6,1]: 0.7 gives
         * the last, 0.4 the middle and 0.1 the first by fallback.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            }
            for (int i = keyframes.size() - 2; i >= 1; i--) {
                keyframe = keyframes.get(i);
                // the keyframe that is already current is skipped
                if (this.keyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                    return keyframe;
                }
            }
            return keyframes.get(0);
        }

    }
}
