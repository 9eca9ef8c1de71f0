/*
 * Decodes images by region: reports an image's size for a URI, decodes a rectangle at a sample
 * size, reports readiness and releases its resources.
 */
package image.decode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import java.io.IOException;

public interface RegionDecoder {
    Point getSize(Context context, Uri uri) throws IOException, PackageManager.NameNotFoundException;

    Bitmap decodeRegion(int sampleSize,  Rect tileRect);

    boolean isReady();

    void release();
}
