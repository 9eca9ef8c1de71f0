package app.gallery;

import android.content.Context;
import android.database.Cursor;

import java.lang.ref.WeakReference;

public final class MediaLoaderCallbacks implements q1.a_2.a_3<Cursor> {
    public AlbumInfo album;
    public MediaCallback callback;
    public WeakReference<Context> contextRef;
    public boolean isLoading;
    public q1.b_2 loader;
    public interface MediaCallback {
        void onMediaLoaded(Cursor cursor);
    }

    public boolean includeGif = false;

    @Override // q1.a_2.a_3
    public final void a() {
        if (this.contextRef.get() == null) {
            return;
        }
        this.callback.getClass();
    }

    @Override // q1.a_2.a_3
    public final void b(Object o) {
        Cursor cursor = (Cursor) o;
        if (this.contextRef.get() == null) {
            return;
        }
        this.callback.onMediaLoaded(cursor);
    }

    @Override // q1.a_2.a_3
    public final androidx.loader.content.Loader c() {
        Context context = this.contextRef.get();
        if (context == null) {
            return null;
        }
        // A bucket id of -1 means all images
        return new ImageCursorLoader(context, ImageCursorLoader.IMAGES_URI, ImageCursorLoader.IMAGE_COLUMNS, this.album.bucketId == -1 ? this.includeGif ? "mime_type in (?,?,?) AND width>0  AND _size>0" : "mime_type in (?,?) AND width>0  AND _size>0" : " bucket_id=? AND _size>0", this.album.bucketId == -1 ? this.includeGif ? ImageCursorLoader.IMAGE_TYPES_WITH_GIF : ImageCursorLoader.IMAGE_TYPES : new String[]{String.valueOf(this.album.bucketId)});
    }
}
