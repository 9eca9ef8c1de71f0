/*
 * Deferred image load for a BaseImageView. It sets the placeholder background, then resizes the
 * URL to the view's current size unless circle mode is on. Finally it builds a request with fade
 * enabled and starts the load.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;
import c6.ImageUtils;

public final class ImageLoadRunnable implements Runnable {
    public final BaseImageView imageView;
    public final int placeholderRes;
    public final boolean circle;
    public final String url;
    public final int width;
    public final int height;

    public ImageLoadRunnable(BaseImageView imageView, int placeholderRes, boolean circle, String url, int width, int height) {
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.circle = circle;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        View view = imageView;
        view.setBackgroundResource(this.placeholderRes);
        boolean isCircle = this.circle;
        String requestUrl = url;
        if (!isCircle) {
            // Uses the view's size at the moment run executes; before layout both dimensions are
            // 0.
            requestUrl = ImageUtils.resizeImageUrl(view.getWidth(), view.getHeight(), url);
        }

        ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(view, requestUrl);
        builder.fadeEnabled = true;
        // Progressive loading is on exactly when circle mode is on.
        builder.progressive = isCircle;
        // Both must be non-zero. The width field is passed as the border color resource and the
        // height field as the border width.
        if (width != 0 && height != 0) {
            builder.setBorderColorRes(width);
            builder.borderWidth = height;
        }

        builder.load();
    }
}
