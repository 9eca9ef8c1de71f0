/*
 * Resets alpha to 0 through the FingerPelvaRio's alpha listener when an animation finishes. The
 * other callbacks are left empty.
 */
package app.pelvario;

import android.animation.Animator;

import club.dratenia.mgvoice.common.baseui.FingerPelvaRio;

import club.dratenia.mgvoice.core.media.ui.LongImageAlphaListener;

public final class PanAnimEndListenerAlt implements Animator.AnimatorListener {

    public final FingerPelvaRio pelvaRio;

    public PanAnimEndListenerAlt(FingerPelvaRio pelvaRio) {
        this.pelvaRio = pelvaRio;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The cast requires a LongImageAlphaListener. A null listener skips the call, and because
        // Android calls end after a cancel, cancellation also reaches this method.
        LongImageAlphaListener alphaListener = (LongImageAlphaListener) pelvaRio.alphaChangeListener;
        if (alphaListener != null) {
            alphaListener.onAlphaChanged(0.0f);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }
}
