/*
 * Loads one bitmap for a URI using a context, possibly throwing IO or package lookup errors.
 */
package image.decode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface ThumbnailLoader {
  Bitmap loadThumbnail(Context context, Uri uri) throws IOException, PackageManager.NameNotFoundException;
}
