/*
 * Loads an image url into a SimpleDraweeView through Fresco when run. The decode is sized to a
 * square of the view's current width, forced to a still image and shown center cropped. The view's
 * old controller is handed to the builder so it can be reused.
 */
package app.imagepicker;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class LoadImageTask implements Runnable {
    public final SimpleDraweeView view;
    public final String url;

    public LoadImageTask(SimpleDraweeView simpleDraweeView, String str) {
        this.view = simpleDraweeView;
        this.url = str;
    }

    @Override
    public final void run() {
        SimpleDraweeView draweeView = this.view;
        int viewWidth = draweeView.getWidth();
        // Before layout the width is 0, so no resize is set and the image decodes at full size.
        // Example: width 270 decodes to fit about 270 by 270.
        com.facebook.imagepipeline.common.ResizeOptions resizeOptions = viewWidth > 0 ? new com.facebook.imagepipeline.common.ResizeOptions(viewWidth, viewWidth) : null;
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(this.url));
        builder.setResizeOptions(resizeOptions);
        com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder decodeOptionsBuilder = new com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder<>();
        // An animated image shows a still frame instead of playing.
        decodeOptionsBuilder.setForceStaticImage(true);
        builder.setImageDecodeOptions(new com.facebook.imagepipeline.common.ImageDecodeOptions(decodeOptionsBuilder));
        ImageRequest request = builder.build();
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
        controllerBuilder.setOldController(draweeView.getController());
        controllerBuilder.setImageRequest(request);
        com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) controllerBuilder.build();
        draweeView.getHierarchy().setActualImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP);
        draweeView.setController(controller);
    }
}
