/*
 * Click listener that forwards the click to the progress view's close listener and does nothing
 * when no close listener is set.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.ProgressView;

public final class ProgressClickListener implements View.OnClickListener {
    public final ProgressView progressView;

    public ProgressClickListener(ProgressView progressView) {
        this.progressView = progressView;
    }

    @Override
    public final void onClick(View it) {
        // Read at click time, so a close listener set after this one was attached is still used.
        ProgressView.OnCloseListener listener = this.progressView.getOnCloseListener();
        if (listener != null) {
            listener.onClose();
        }

    }
}
