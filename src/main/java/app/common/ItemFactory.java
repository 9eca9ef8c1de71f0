package app.common;

import image.ImageInfo;
import image.StaticBitmap;
import com.facebook.common.references.CloseableReference;

public final class ItemFactory {

    /**
     * Passes the arguments to StaticBitmap unchanged and in the same order.
     */
    public static StaticBitmap create(CloseableReference bitmapReference, ImageInfo cacheKey, int rotationAngle, int scaleFactor) {
        int noFlag = StaticBitmap.NO_FLAG;
        return new StaticBitmap(bitmapReference, cacheKey, rotationAngle, scaleFactor);
    }
}
