/*
 * Cursor loader for image rows sorted newest first, with the projection and MIME type lists its
 * callers use for the selection.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageCursorLoader extends androidx.loader.content.CursorLoader {
    public static final String[] IMAGE_COLUMNS = {"bucket_id", "bucket_display_name", "_id", "_data", "date_modified", "_size", "mime_type", "width", "height"};
    public static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * These lists fill the mime_type IN placeholders, so their lengths must match the two or three
     * question marks in the selection.
     */
    public static final String[] IMAGE_TYPES = {"image/jpeg", "image/png"};
    public static final String[] IMAGE_TYPES_WITH_GIF = {"image/jpeg", "image/png", "image/gif"};

    /**
     * Empty, so content changes do not trigger a reload by themselves.
     */
    @Override // androidx.loader.content.CursorLoader
    public final void onContentChanged() {
    }

    @Override // androidx.loader.content.CursorLoader
    public final android.database.Cursor loadInBackground() {
        return super.loadInBackground();
    }

    public ImageCursorLoader(Context context, Uri uri, String[] strArr, String str, String[] strArr2) {
        super(context, uri, strArr, str, strArr2, "date_modified DESC");
    }
}
