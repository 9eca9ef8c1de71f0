package club.dratenia.mgvoice.common.baseui;

import android.animation.ValueAnimator;

import club.dratenia.mgvoice.core.media.ui.LongImageAlphaListener;

/**
 * Update listener for the downward slide-out. Each frame reports the value as drag progress and
 * scrolls pelvaRio by its negation.
 */
public final class FingerPanReleaseUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FingerPelvaRio pelvaRio;

    public FingerPanReleaseUpdater(FingerPelvaRio pelvaRio) {
        this.pelvaRio = pelvaRio;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float animatedValue = ((Float) animator.getAnimatedValue()).floatValue();
        FingerPelvaRio.OnAlphaChangeListener listener = pelvaRio.alphaChangeListener;

        if (listener != null) {

            // 触发拖动进度事件
            ((LongImageAlphaListener) listener).onDragProgress(animatedValue);
        }

        // 内容偏移
        pelvaRio.setScrollY(-((int) animatedValue));
    }
}
