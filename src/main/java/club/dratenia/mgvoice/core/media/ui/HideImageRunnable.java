/*
 * Fades the long-image page's preview to transparent over 100 ms, then sets it to GONE.
 * LongImageEventListener posts this once the big image has loaded.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.animation.Animator;
import android.view.View;

public final class HideImageRunnable implements Runnable {
    public final LongImageEventListener eventListener;

    public HideImageRunnable(LongImageEventListener eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public final void run() {
        BrowseLongImgFragment fragment = eventListener.fragment;
        fragment.previewImage
                .animate()
                .alpha(0f)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public final void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        // GONE takes the faded preview out of layout and touch handling, instead
                        // of leaving an invisible view in place.
                        fragment.previewImage.setVisibility(View.GONE);
                    }

                    @Override
                    public final void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public final void onAnimationRepeat(Animator animation) {

                    }
                })
                .setDuration(100L).start();
    }
}
