package app.imageload;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Tells the load's ImageCallback how a view load ended, and its ImageListener the size of the
 * image shown.
 */
public final class ImageLoadSubscriber extends BaseControllerListener<ImageInfo> {
  public final ImageConfig config;

  public ImageLoadSubscriber(ImageConfig config) {
    this.config = config;
  }

  @Override
  public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
    if (imageInfo != null && config.listener != null) {
      config.listener.onSizeReady(imageInfo.getWidth(), imageInfo.getHeight());
    }
    if (config.callback != null) {
      config.callback.onSuccess();
    }
  }

  @Override
  public void onFailure(String id, Throwable throwable) {
    if (config.callback != null) {
      config.callback.onFailure(throwable);
    }
  }
}
