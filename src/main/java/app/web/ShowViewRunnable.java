/*
 * Runnable that animates the dialog activity's web view back to a vertical translation of zero,
 * returning it to its laid-out position.
 */
package app.web;

import android.view.View;
import android.view.ViewPropertyAnimator;

import club.dratenia.mgvoice.core.web.WebViewDialogActivity;

public final class ShowViewRunnable implements Runnable {
    public final WebViewDialogActivity activity;

    public ShowViewRunnable(WebViewDialogActivity webViewDialogActivity) {
        this.activity = webViewDialogActivity;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator animate;
        ViewPropertyAnimator translationY;
        View view = this.activity.getWebView();
        // A missing web view or animator just skips the animation.
        if (view != null && (animate = view.animate()) != null && (translationY = animate.translationY(0.0f)) != null) {
            translationY.start();
        }
    }
}
