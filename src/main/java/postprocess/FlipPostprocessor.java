package postprocess;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * Scales a chat box picture (made for 560 dpi) by scale and mirrors it when flip is set, so the
 * nine-patch anchors GoodsPreviewImageLoader computes with the same scale fit it.
 */
public final class FlipPostprocessor extends BasePostprocessor {
    public final String url;
    public final float scale;
    public final boolean flip;
    private CacheKey cacheKey;

    public FlipPostprocessor(String url, float scale, boolean flip) {
        this.url = url;
        this.scale = scale;
        this.flip = flip;
    }

    @Override
    public String getName() {
        return "FlipPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        if (cacheKey == null) {
            cacheKey = new SimpleCacheKey(url + "#scale=" + scale + "#flip=" + flip);
        }
        return cacheKey;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        Matrix matrix = new Matrix();
        matrix.postScale(flip ? -scale : scale, scale);
        return bitmapFactory.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
