/*
 * Receives an image's loaded size and posts an ImageHeightTask to the view, so the layout change
 * runs on the view's UI thread after the size callback returns.
 */
package app.clicks;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.imageload.ImageListener;

public final class ImageSizeCallback implements ImageListener {
    public final BaseImageView view;

    public ImageSizeCallback(BaseImageView view) {
        this.view = view;
    }

    @Override
    public final void onSizeReady(int width, int height) {
        BaseImageView view = this.view;
        view.post(new ImageHeightTask(width, height, view));
    }
}
