package app.common;

import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.common.references.CloseableReference;

public final class ItemFactory {

    /**
     * Passes the arguments to CloseableStaticBitmap.of unchanged and in the same order.
     */
    public static CloseableStaticBitmap create(CloseableReference bitmapReference, QualityInfo cacheKey, int rotationAngle, int scaleFactor) {
        return CloseableStaticBitmap.of(bitmapReference, cacheKey, rotationAngle, scaleFactor);
    }
}
