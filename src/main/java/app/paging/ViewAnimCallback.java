/*
 * One Function0 class that serves two callers, chosen by kind. With kind 0 it reads the fragment's
 * context, discards it and returns null. Any other kind fades the guide view's touch icon and
 * toast view to transparent over 500 ms each, then returns Unit. Each fade is skipped when its
 * view is null, and the two fades run in parallel.
 */
package app.paging;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.zenlevex.HideHintViewTask;
import app.ui.dialog.RunnableDispatcher;

import club.dratenia.mgvoice.core.page.BasePageDialogFragment;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewAnimCallback implements Function0 {
    /**
     * Selects both the branch and the cast of target: with 0, target must be a
     * BasePageDialogFragment, otherwise an OvoGiftGuideAnimView, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ViewAnimCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((BasePageDialogFragment) this.target).getContext();
                return null;
            }
            default: {
                OvoGiftGuideAnimView guideView = (OvoGiftGuideAnimView) this.target;
                View touchIconView = guideView.touchIconView;
                if (touchIconView != null) {
                    ViewPropertyAnimator animator = touchIconView.animate();
                    if (animator != null) {
                        // The end action is set before start, so RunnableDispatcher (kind 1) runs
                        // only after the icon's fade finishes.
                        animator.withEndAction(new RunnableDispatcher(guideView, 1));
                        ViewPropertyAnimator alphaAnimator = animator.alpha(0f);
                        if (alphaAnimator != null) {
                            // 500 ms from the current alpha down to 0.
                            ViewPropertyAnimator vpAnimator = alphaAnimator.setDuration(500L);
                            if (vpAnimator != null) {
                                vpAnimator.start();
                            }
                        }
                    }
                }
                // The toast fade does not depend on the touch icon, so it still runs when
                // touchIconView is null.
                View toastView = guideView.toastView;
                if (toastView != null) {
                    ViewPropertyAnimator animator = toastView.animate();
                    if (animator != null) {
                        // HideHintViewTask runs when the toast's fade ends.
                        animator.withEndAction(new HideHintViewTask(guideView));
                        ViewPropertyAnimator alphaAnimator = animator.alpha(0f);
                        if (alphaAnimator != null) {
                            ViewPropertyAnimator vpAnimator = alphaAnimator.setDuration(500L);
                            if (vpAnimator != null) {
                                vpAnimator.start();
                            }
                        }
                    }
                }
                // This branch returns Unit, while the kind 0 branch returns null.
                return Unit.INSTANCE;
            }
        }
    }
}
