/*
 * Close listener for a ProgressView that finishes the WebViewDialogActivity as soon as the
 * progress view reports it was closed.
 */
package app.web;

import club.dratenia.mgvoice.core.web.WebViewDialogActivity;
import club.dratenia.mgvoice.core.widget.ProgressView;

public final class ProgressViewFinishListener implements ProgressView.OnCloseListener {
    public final WebViewDialogActivity activity;

    public ProgressViewFinishListener(WebViewDialogActivity webViewDialogActivity) {
        this.activity = webViewDialogActivity;
    }

    @Override
    public final void onClose() {
        this.activity.finish();
    }
}
