/*
 * A zoomable image view that loads a thumbnail and a screen-sized big image through Fresco's
 * pipeline and swaps them in with a cross-fade. loadImages releases any earlier loads, then starts
 * up to two decoded-image requests. Their finished results are kept as open references in
 * primaryResult and secondaryResult, and the view draws only while one of them is still valid. The
 * thumbnail is shown only if the big image has not arrived yet, and the big image replaces
 * whatever is shown. resetImage releases everything and clears the image; BrowseImgFragment calls
 * it from onDestroy.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.common.references.CloseableReference;

public class FrescoTouchImageView extends TouchImageView {

    /**
     * Load for the big image; paired with secondaryResult.
     */
    public DataSource<CloseableReference<CloseableImage>> secondarySource;
    /**
     * Load for the thumbnail; paired with primaryResult.
     */
    public DataSource<CloseableReference<CloseableImage>> primarySource;
    public ImageListener listener;
    /**
     * Keeps the thumbnail reference open so its bitmap stays usable while it is displayed;
     * releaseSources closes it and sets it to null.
     */
    public CloseableReference<CloseableImage> primaryResult;
    public CloseableReference<CloseableImage> secondaryResult;

    public FrescoTouchImageView(Context context) {
        super(context);
    }


    /**
     * Wraps the bitmap in a drawable and shows it, skipping recycled bitmaps. Any throwable, such
     * as an out-of-memory error, is swallowed after a garbage collection is requested.
     */
    public static void setBitmapSafely(FrescoTouchImageView view, Bitmap bitmap) {
        if (!bitmap.isRecycled()) {
            try {
                final Drawable drawable = new BitmapDrawable(view.getResources(), bitmap);
                view.setImageDrawable(drawable);
            } catch (Throwable throwable) {
                Runtime.getRuntime().gc();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Skips drawing when neither reference is valid, so the view never draws a bitmap whose
        // reference has been closed.
        if ((primaryResult != null && primaryResult.isValid()) ||
                (secondaryResult != null && secondaryResult.isValid())) {
            super.onDraw(canvas);
        }
    }

    /**
     * Closing the data sources cancels any loads still in flight, and closing the held references
     * releases their bitmaps. Both fields are set to null, so a second call does nothing and
     * onDraw stops drawing.
     */
    public final void releaseSources() {
        if (primarySource != null) {
            primarySource.close();
        }
        if (secondarySource != null) {
            secondarySource.close();
        }
        CloseableReference.closeSafely(primaryResult);
        primaryResult = null;
        CloseableReference.closeSafely(secondaryResult);
        secondaryResult = null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable current = getDrawable();
        // Cross-fades from the current drawable to the new one over 300 ms. The fade is skipped
        // when either drawable is null or a transition is already showing, so a second quick
        // result replaces the transition outright instead of nesting it.
        if (drawable != null && current != null &&
                !(current instanceof TransitionDrawable)) {
            final TransitionDrawable transition =
                    new TransitionDrawable(new Drawable[]{ current, drawable });
            super.setImageDrawable(transition);
            int numberOfLayers = transition.getNumberOfLayers();
            // Layers without a positive id are numbered from 1, so the two layers end with ids 1
            // and 2.
            for (int i = 0; i < numberOfLayers; i++) {
                if (transition.getId(i) <= 0) transition.setId(i, i + 1);
            }
            transition.startTransition(300);
            return;
        }
        super.setImageDrawable(drawable);
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public interface ImageListener {
    }

    /**
     * The device's full display size in pixels, read once when the class loads. It is passed as
     * the big image's resize options, so that image is decoded near screen size rather than at
     * full resolution.
     */
    public static final ResizeOptions screenSize =
            ResizeOptions.forDimensions(
                    Resources.getSystem().getDisplayMetrics().widthPixels,
                    Resources.getSystem().getDisplayMetrics().heightPixels);

    public final void loadImages(Uri thumbNail, Uri bigImage) {
        // Nothing happens when both URIs are null, so earlier images stay. Otherwise all earlier
        // loads are released first, even when only one URI is given.
        if (thumbNail != null || bigImage != null) {
            releaseSources();
            if (thumbNail != null) {
                ImageRequestBuilder thumbNailRequestBuilder =
                        ImageRequestBuilder.newBuilderWithSource(
                                thumbNail);
                final ImageDecodeOptionsBuilder builder =
                        new ImageDecodeOptionsBuilder<>();
                thumbNailRequestBuilder.setProgressiveRenderingEnabled(true);
                thumbNailRequestBuilder.setImageDecodeOptions(new ImageDecodeOptions(builder));
                final ImageRequest imageRequest = thumbNailRequestBuilder.build();
                primarySource =
                        ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);
                // Callbacks run on the UI-thread executor, so they can set the drawable directly.
                primarySource.subscribe(new DataSubscriber<CloseableReference<CloseableImage>>() {
                    @Override
                    public final void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        // Partial results return early; only a finished source's result is taken.
                        if (!dataSource.isFinished()) {
                            if (listener != null) {
                            }
                            return;
                        }
                        CloseableReference<CloseableImage> result = dataSource.getResult();
                        // The reference is stored without being closed and stays open until
                        // releaseSources, which keeps the thumbnail bitmap alive while it is
                        // shown.
                        primaryResult = result;
                        CloseableImage im = result != null ? result.get() : null;
                        // Only static bitmaps are shown; other kinds of image result are kept but
                        // not displayed.
                        if (im instanceof CloseableBitmap) {
                            Bitmap bitmap = ((CloseableBitmap) im).getUnderlyingBitmap();
                            // A big image that is already shown is not replaced by the thumbnail.
                            if (bitmap != null && (secondaryResult == null || !secondaryResult.isValid())) {
                                setBitmapSafely(FrescoTouchImageView.this, bitmap);
                            }
                        }
                    }

                    @Override
                    public final void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        if (listener != null) {}
                    }

                    @Override
                    public final void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    }

                    @Override
                    public final void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    }
                }, UiThreadImmediateExecutorService.getInstance());
            }

            if (bigImage != null) {
                ImageRequestBuilder bigImageRequestBuilder =
                        ImageRequestBuilder.newBuilderWithSource(bigImage).setResizeOptions(screenSize);
                final ImageDecodeOptionsBuilder builder =
                        new ImageDecodeOptionsBuilder<>();
                bigImageRequestBuilder.setProgressiveRenderingEnabled(true);
                bigImageRequestBuilder.setImageDecodeOptions(new ImageDecodeOptions(builder));
                final ImageRequest imageRequest = bigImageRequestBuilder.build();
                secondarySource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(
                        imageRequest, null);
                secondarySource.subscribe(
                        new DataSubscriber<CloseableReference<CloseableImage>>() {
                            @Override
                            public final void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                if (!dataSource.isFinished()) {
                                    if (listener != null) {
                                    }
                                    return;
                                }
                                CloseableReference<CloseableImage> result = dataSource.getResult();
                                // Stored before the display check, so a later thumbnail callback
                                // sees a valid big result and does not replace it.
                                secondaryResult = result;
                                CloseableImage im =
                                        result != null
                                                ? result.get()
                                                : null;
                                if (im instanceof CloseableBitmap) {
                                    Bitmap bitmap =
                                            ((CloseableBitmap) im).getUnderlyingBitmap();
                                    if (bitmap != null) {
                                        // Replaces whatever is shown, fading from the thumbnail
                                        // when the thumbnail arrived first.
                                        setBitmapSafely(FrescoTouchImageView.this, bitmap);
                                    }
                                }
                            }

                            @Override
                            public final void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                if (listener != null) {
                                }
                            }

                            @Override
                            public final void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                                if (listener != null) {
                                    dataSource.close();
                                }
                            }

                            @Override
                            public final void onProgressUpdate(DataSource<CloseableReference<CloseableImage>> dataSource) {
                            }
                        }, UiThreadImmediateExecutorService.getInstance());
            }
        }
    }

    public final void resetImage() {
        // Releases the loads and references first, so onDraw stops drawing, then clears the image
        // so the view shows nothing.
        releaseSources();
        super.setImageBitmap(null);
        super.setImageDrawable(null);
    }

}
