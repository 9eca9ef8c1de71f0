/*
 * Animator listener that tells a FingerPelvaRio's alpha listener that alpha is now 0 when the
 * animation ends. Start, repeat and cancel do nothing.
 */
package app.pelvario;

import android.animation.Animator;

import club.dratenia.mgvoice.common.baseui.FingerPelvaRio;

import club.dratenia.mgvoice.core.media.ui.LongImageAlphaListener;

public final class PanAnimEndListener implements Animator.AnimatorListener {

    public final FingerPelvaRio pelvaRio;

    public PanAnimEndListener(FingerPelvaRio pelvaRio) {
        this.pelvaRio = pelvaRio;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is read from the view when the animation ends, not at construction. Android
        // also calls onAnimationEnd after a cancel, so a canceled animation reports 0 as well.
        LongImageAlphaListener alphaChangeListener = (LongImageAlphaListener) pelvaRio.alphaChangeListener;
        if (alphaChangeListener != null) {
            alphaChangeListener.onAlphaChanged(0.0f);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

}
