/*
 * Creates the image loader for one album and passes its cursor to a MediaCallback while the
 * context is still alive. The selection and its arguments depend on whether the album is the
 * all-images bucket and whether GIFs are included, giving four combinations.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;

import java.lang.ref.WeakReference;

public final class MediaLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {
    public AlbumInfo album;
    public MediaCallback callback;
    public WeakReference<Context> contextRef;
    public boolean isLoading;
    public androidx.loader.app.LoaderManager loader;
    public interface MediaCallback {
        void onMediaLoaded(Cursor cursor);
    }

    /**
     * When true, image/gif is added to the accepted MIME types and a third placeholder to the
     * selection.
     */
    public boolean includeGif = false;

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoaderReset(androidx.loader.content.Loader<Cursor> cursorLoader) {
        if (this.contextRef.get() == null) {
            return;
        }
        this.callback.getClass();
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final void onLoadFinished(androidx.loader.content.Loader<Cursor> cursorLoader, Cursor o) {
        Cursor cursor = (Cursor) o;
        // Results arriving after the context has been collected are dropped without notifying the
        // callback.
        if (this.contextRef.get() == null) {
            return;
        }
        this.callback.onMediaLoaded(cursor);
    }

    @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
    public final androidx.loader.content.Loader<Cursor> onCreateLoader(int id, android.os.Bundle args) {
        Context context = this.contextRef.get();
        // Returns no loader once the context is gone.
        if (context == null) {
            return null;
        }
        // A bucket id of -1 means all images
        return new ImageCursorLoader(context, ImageCursorLoader.IMAGES_URI, ImageCursorLoader.IMAGE_COLUMNS, this.album.bucketId == -1 ? this.includeGif ? "mime_type in (?,?,?) AND width>0  AND _size>0" : "mime_type in (?,?) AND width>0  AND _size>0" : this.includeGif ? " bucket_id=? AND mime_type in (?,?,?) AND width>0  AND _size>0" : " bucket_id=? AND mime_type in (?,?) AND width>0  AND _size>0", this.album.bucketId == -1 ? this.includeGif ? ImageCursorLoader.IMAGE_TYPES_WITH_GIF : ImageCursorLoader.IMAGE_TYPES : bucketArgs(String.valueOf(this.album.bucketId), this.includeGif ? ImageCursorLoader.IMAGE_TYPES_WITH_GIF : ImageCursorLoader.IMAGE_TYPES));
    }

    /**
     * Builds the arguments in placeholder order with the bucket id first: for bucket 42 without
     * GIFs this gives 42, image/jpeg, image/png for " bucket_id=? AND mime_type in (?,?)".
     */
    private static String[] bucketArgs(String bucketId, String[] types) {
        String[] args = new String[types.length + 1];
        args[0] = bucketId;
        System.arraycopy(types, 0, args, 1, types.length);
        return args;
    }
}
