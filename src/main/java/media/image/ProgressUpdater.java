/*
 * Runnable that swaps a ProgressImageView's image for a fresh GradientDrawable and hides the view
 * when progress has reached 100.
 */
package media.image;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import club.dratenia.mgvoice.core.media.ui.imageviewer.ProgressImageView;

public final class ProgressUpdater implements Runnable {
    public final ProgressImageView progressView;
    public final int progress;

    public ProgressUpdater(ProgressImageView progressView, int progress) {
        this.progressView = progressView;
        this.progress = progress;
    }

    @Override public void run() {
        progressView.setImageDrawable(new GradientDrawable());
        // Only exactly 100 hides the view; any other value, including one above 100, leaves it
        // visible.
        if (progress == 100) {
            progressView.setVisibility(View.GONE);
        }
    }
}
