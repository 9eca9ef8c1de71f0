/*
 * Sizes an overlay to show the remaining share of an upload. Its height is the unfinished
 * percentage of the progress view's image height, so the overlay shrinks as percent rises.
 */
package app.list;

import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.core.widget.selectphoto.UploadProgressView;

public final class ProgressHeightRunnable implements Runnable {

    public final UploadProgressView progressView;
    public final View targetView;
    public final int percent;

    public ProgressHeightRunnable(UploadProgressView progressView, View targetView, int percent) {
        this.progressView = progressView;
        this.targetView = targetView;
        this.percent = percent;
    }

    @Override
    public void run() {
        View imageView = progressView.getImageView();
        // A missing image view counts as height 0, which collapses the overlay.
        int imageViewHeight = imageView != null ? imageView.getHeight() : 0;

        // This local name shadows the field and refers to targetView, not the UploadProgressView.
        View progressView = targetView;
        ViewGroup.LayoutParams layoutParams = progressView.getLayoutParams();
        // E.g. percent 30 with a 200px image gives 0.7 * 200 = 140px; percent 100 gives 0.
        layoutParams.height = (int) (((100 - percent) / 100.0) * imageViewHeight);
        progressView.setLayoutParams(layoutParams);
    }
}
