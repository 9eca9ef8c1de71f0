/*
 * Starts the guide's hint phase. It schedules the view's touch and send runnables, then makes the
 * touch icon and the toast view visible and fades each one in from transparent over 500 ms. Either
 * view may be null, and each step is then skipped for that view alone.
 */
package app.zenlevex;

import android.view.View;
import android.view.ViewPropertyAnimator;

import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

public final class ShowGuideHintsTask implements Runnable {

    public final OvoGiftGuideAnimView view;

    public ShowGuideHintsTask(OvoGiftGuideAnimView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        // Both delays count from when this task runs: the touch runnable fires at 4.5 s and the
        // send runnable 0.5 s later, at 5 s. Both are posted on the guide view itself.
        this.view.postDelayed(this.view.touchRunnable, 4500L);
        this.view.postDelayed(this.view.sendRunnable, 5000L);
        OvoGiftGuideAnimView guideView = this.view;
        View tipIcon = guideView.touchIconView;
        if (tipIcon != null) {
            tipIcon.setVisibility(View.VISIBLE);
        }

        // Alpha is set to 0 after the icon becomes VISIBLE and before the animation starts, so the
        // icon fades in from fully transparent.
        if (tipIcon != null) {
            tipIcon.setAlpha(0.0F);
        }

        ViewPropertyAnimator animator;
        if (tipIcon != null) {
            animator = tipIcon.animate();
            if (animator != null) {
                ViewPropertyAnimator fadeIn = animator.alpha(1.0F);
                if (fadeIn != null) {
                    ViewPropertyAnimator timedFadeIn = fadeIn.setDuration(500L);
                    if (timedFadeIn != null) {
                        timedFadeIn.start();
                    }
                }
            }
        }

        // The toast view follows the same visible, transparent, fade-in sequence within the same
        // run, so both fades start together and last 500 ms.
        guideView = this.view;
        View tipText = guideView.toastView;
        if (tipText != null) {
            tipText.setVisibility(View.VISIBLE);
        }

        if (tipText != null) {
            tipText.setAlpha(0.0F);
        }

        if (tipText != null) {
            animator = tipText.animate();
            if (animator != null) {
                ViewPropertyAnimator textFadeIn = animator.alpha(1.0F);
                if (textFadeIn != null) {
                    ViewPropertyAnimator textTimedFadeIn = textFadeIn.setDuration(500L);
                    if (textTimedFadeIn != null) {
                        textTimedFadeIn.start();
                    }
                }
            }
        }

    }
}
