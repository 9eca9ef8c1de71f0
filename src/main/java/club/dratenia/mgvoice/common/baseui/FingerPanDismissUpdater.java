/*
 * Update listener for the upward slide-out, which animates toward minus the view height. Each
 * frame passes the animated value to the LongImageAlphaListener as drag progress and scrolls
 * pelvaRio by its negation, so -900 gives scrollY 900.
 */
package club.dratenia.mgvoice.common.baseui;

import android.animation.ValueAnimator;

import club.dratenia.mgvoice.core.media.ui.LongImageAlphaListener;

public final class FingerPanDismissUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final FingerPelvaRio pelvaRio;

    public FingerPanDismissUpdater(FingerPelvaRio pelvaRio) {
        this.pelvaRio = pelvaRio;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = ((Float) animator.getAnimatedValue()).floatValue();
        FingerPelvaRio.OnAlphaChangeListener listener = pelvaRio.alphaChangeListener;

        if (listener != null) {
            ((LongImageAlphaListener) listener).onDragProgress(value);
        }
        pelvaRio.setScrollY(-((int) value));
    }
}
