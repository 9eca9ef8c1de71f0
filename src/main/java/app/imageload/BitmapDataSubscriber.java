/*
 * Fresco calls onNewResultImpl with the decoded bitmap and onFailureImpl when the fetch fails.
 * Both go to the bitmapCallback of the shared ImageConfig, which must be set before the load
 * starts.
 */
package app.imageload;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

/**
 * Hands a decoded bitmap to the load's BitmapCallback; a failed fetch counts as a cancel.
 */
public final class BitmapDataSubscriber extends BaseBitmapDataSubscriber {
  public final ImageConfig config;

  public BitmapDataSubscriber(ImageConfig config) {
    this.config = config;
  }

  @Override
  protected void onNewResultImpl(Bitmap bitmap) {
    // The bitmap is only valid during this call, so the callback copies it (for example with
    // BitmapUtils.copyBitmap) if it needs to keep it.
    config.bitmapCallback.onSuccess(bitmap);
  }

  @Override
  protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    // The failure cause is dropped here.
    config.bitmapCallback.onCancel();
  }
}
