/*
 * Deferred image load for a BaseImageView. When run, it builds a request for the URL through
 * ImagePipelineInitializer, sets a placeholder and a 10dp corner radius, sizes the request from
 * the view's current dimensions, then loads it.
 */
package app.list;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.BaseImageView;

import app.binding2.ImagePipelineInitializer;
import app.imageload.ImageConfig;

import app.image.DpConverter;

public final class ImageLoadRunnable implements Runnable {

    public final BaseImageView imageView;
    public final String url;

    public ImageLoadRunnable(BaseImageView imageView, String url) {
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void run() {
        ImageConfig.Builder builder = ImagePipelineInitializer.createViewUrlRequest(imageView, url);
        builder.placeholderResId = R.drawable.ic_placehold_select_view;
        builder.setRadiusDp(10);
        // leave a 1dp inset on each side when the view is already measured
        int width = imageView.getWidth() - DpConverter.dpToPx(2f);
        int height = imageView.getHeight() - DpConverter.dpToPx(2f);
        // Before layout the view reports 0, the result goes negative and no size is set; e.g. if
        // 2dp converts to 4px, a 100px-wide view requests 96px.
        if (width > 0 && height > 0) builder.setSize(width, height);
        builder.load();
    }
}
