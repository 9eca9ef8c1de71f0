/*
 * Loads a store-goods preview image through the Fresco pipeline and shows it on a GoodsPreviewView
 * as a stretchable nine-patch. setGoods first releases any pending request or held image. For null
 * or invalid goods it shows the placeholder; otherwise it builds a request with a
 * FlipPostprocessor. The subscriber turns the decoded bitmap into a nine-patch with a single
 * stretch column and row at the goods' anchor, adds padding from bounds, and hands it to
 * showPreview. The goods, dataSource and imageResult fields are shared between setGoods and the
 * subscriber, whose callbacks are delivered on the UI thread.
 */
package app.chat.helper;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;

import club.dratenia.mgvoice.core.model.StoreGoodsPreview;

import com.facebook.imagepipeline.request.ImageRequestBuilder;

import ninepatch.Div;
import ninepatch.NinePatchChunk;
import ninepatch.RecyclableNinePatchDrawable;
import postprocess.FlipPostprocessor;

import java.util.ArrayList;
import java.util.Arrays;

public final class GoodsPreviewImageLoader {
    /**
     * Padding rectangle, rewritten by adjustPadding for each result and passed to the nine-patch
     * as its padding.
     */
    public final Rect bounds;
    /**
     * When false, setGoods only warms the bitmap cache and nothing is shown.
     */
    public boolean loaded;
    public boolean attached;
    public final com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> subscriber;

    public final float density;
    public Drawable placeholder;

    public StoreGoodsPreview goods;

    public final View view;

    public GoodsPreviewImageLoader(final GoodsPreviewView previewView) {
        this.view = (View) previewView;
        this.bounds = new Rect();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics.setToDefaults();
        // Scale relative to 560 dpi, taken from the device's default density. The 1.0f forces
        // float division: with ints, 480 / 560 would be 0, while here 480 gives about 0.857.
        this.density = displayMetrics.densityDpi * 1.0f / 560;
        this.subscriber = new com.facebook.datasource.BaseDataSubscriber<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>() {

            // A failed fetch falls back to the placeholder, which is null if none was set.
            @Override
            public final void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                ((GoodsPreviewView) view).setPlaceholder(placeholder);
            }

            @Override
            public final void onNewResultImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                // Only the final result is used; intermediate results from progressive loads are
                // ignored.
                if (dataSource.isFinished()) {
                    StoreGoodsPreview current = goods;
                    // If the goods were cleared after the request started, the result is dropped
                    // and not stored.
                    if (current != null) {
                        com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> result = dataSource.getResult();
                        // The reference is kept so that the next setGoods can close it; it is
                        // stored even when no usable bitmap follows.
                        imageResult = result;
                        View targetView = view;
                        Rect rect = bounds;
                        float scale = density;
                        Bitmap bitmap = null;
                        if (result != null) {
                            com.facebook.imagepipeline.image.CloseableImage closeableImage = result.get();
                            if (closeableImage instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
                                bitmap = ((com.facebook.imagepipeline.image.CloseableBitmap) closeableImage).getUnderlyingBitmap();
                            }
                        }
                        // A missing, non-bitmap or recycled image leaves the view as it was,
                        // without switching to the placeholder.
                        if (bitmap == null || bitmap.isRecycled()) {
                            return;
                        }
                        current.adjustPadding(scale, rect, current.getNeedFlip());
                        int adjustX = current.adjustX(scale);
                        // For flipped goods the x anchor is mirrored: a 200 px wide bitmap with
                        // adjustX 30 stretches at column 170.
                        if (current.getNeedFlip()) {
                            adjustX = bitmap.getWidth() - adjustX;
                        }
                        // One-pixel stretch regions at the preview's anchor point
                        ArrayList<Div> xDivs = new ArrayList<>();
                        ArrayList<Div> yDivs = new ArrayList<>();
                        new Rect();
                        // Each Div covers one pixel, so only the anchor column and row stretch and
                        // the rest of the image keeps its size.
                        xDivs.add(new Div(adjustX, adjustX + 1));
                        yDivs.add(new Div(current.adjustY(scale), current.adjustY(scale) + 1));
                        NinePatchChunk chunk = new NinePatchChunk();
                        chunk.xDivs = xDivs;
                        chunk.yDivs = yDivs;
                        chunk.padding = rect;
                        // One x div and one y div split the image into 3 by 3 regions, hence nine
                        // color entries.
                        int[] colors = new int[9];
                        Arrays.fill(colors, 1);
                        chunk.colors = colors;
                        StoreGoodsPreview latest = goods;
                        // The chunk is serialised with toBytes, and the same padding rect is
                        // passed alongside it.
                        RecyclableNinePatchDrawable drawable = new RecyclableNinePatchDrawable(((GoodsPreviewView) targetView).getRes(), bitmap, chunk.toBytes(), chunk.padding, null);
                        drawable.bitmap = bitmap;
                        ((GoodsPreviewView) targetView).showPreview(latest, drawable);
                    }
                }
            }
        };
    }

    public com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage> imageResult;
    public com.facebook.datasource.DataSource dataSource;

    public final void setGoods(StoreGoodsPreview goods) {
        this.goods = goods;
        com.facebook.datasource.DataSource currentSource = this.dataSource;
        // Because && binds tighter than ||, cleanup runs when the source is still loading or a
        // result is held. A finished source with no held result is left as is, and closeSafely
        // accepts null.
        if (currentSource != null && !currentSource.isFinished() || imageResult != null) {
            com.facebook.datasource.DataSource closingSource = this.dataSource;
            if (closingSource != null) {
                closingSource.close();
            }
            com.facebook.common.references.CloseableReference.closeSafely(imageResult);
            imageResult = null;
        }
        // Null goods, or goods whose chat-box data is invalid, get the placeholder and no request.
        if (goods == null || !goods.isChatBoxDataValid()) {
            ((GoodsPreviewView) view).setPlaceholder(placeholder);
            return;
        }
        String picUrl = goods.getPicUrl();
        // A null URL becomes an empty string before parsing.
        if (picUrl == null) {
            picUrl = "";
        }
        Uri uri = null;
        // If parsing throws, the trace is printed and the request is built from a null Uri.
        try {
            uri = Uri.parse(picUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        String postprocessUrl = goods.getPicUrl();
        if (postprocessUrl == null) {
            postprocessUrl = "";
        }
        // The postprocessor receives the URL, the density scale and the flip flag; a null URL
        // again becomes an empty string.
        builder.setPostprocessor(new FlipPostprocessor(postprocessUrl, this.density, goods.getNeedFlip()));
        com.facebook.imagepipeline.request.ImageRequest imageRequest = builder.build();
        // Prefetching neither updates dataSource nor subscribes, so showPreview is not reached on
        // this path.
        if (!loaded) {
            com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToBitmapCache(imageRequest, null);
            return;
        }
        // UiThreadImmediateExecutorService delivers subscriber callbacks on the main thread,
        // running them at once when already there.
        dataSource = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
        com.facebook.datasource.DataSource newSource = dataSource;
        newSource.subscribe(subscriber, com.facebook.common.executors.UiThreadImmediateExecutorService.getInstance());
    }
}
