/*
 * Receives the loader's success callback for a downloaded image and, while the preview's pager
 * view still exists, posts a SaveImageTask to the UI thread with the downloaded path and the
 * original image URL.
 */
package club.dratenia.mgvoice.core.media.imagepicker.ui;

import android.view.View;

import app.imageload.FileCallback;

import app.imagepicker.SaveImageTask;

public final class DownloadCallback extends FileCallback {
    public final ImagePreviewActivity activity;
    public final String imageKey;

    public DownloadCallback(ImagePreviewActivity activity, String dir, String imageKey) {
        this.activity = activity;
        this.imageKey = imageKey;
        // dir is an inherited FileCallback field and receives the target folder that downloadImage
        // builds.
        super.dir = dir;
    }

    @Override
    public final void onSuccess(String path) {
        View rootView = activity.viewPager;
        // If viewPager was never set up, nothing is posted and the downloaded file is not handed
        // on.
        if (null != rootView) {
            rootView.post(new SaveImageTask(activity, path, imageKey));
        }
    }
}
