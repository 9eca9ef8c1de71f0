package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

import java.lang.ref.WeakReference;

public final class AlbumLoaderCallbacks implements q1.a_2.a_3<Cursor> {
    public static final int classNameHash = AlbumLoaderCallbacks.class.getSimpleName().hashCode();
    public AlbumCallback callback;
    public WeakReference<Context> contextRef;
    public q1.b_2 loader;

    public interface AlbumCallback {
        void onAlbumLoaded(Cursor cursor);

        void onAlbumReset();
    }

    @Override // q1.a_2.a_3
    public final void a() {
        this.callback.onAlbumReset();
    }

    @Override // q1.a_2.a_3
    public final void b(Object o) {
        Cursor cursor = (Cursor) o;
        this.callback.onAlbumLoaded(cursor);
    }

    @Override // q1.a_2.a_3
    public final androidx.loader.content.Loader c() {
        Context context = this.contextRef.get();
        String str;
        String[] strArr;
        // Before Android 10 the selection injects a GROUP BY so each bucket comes with its count
        if (Build.VERSION.SDK_INT < 29) {
            str = "media_type=? AND _size>0) GROUP BY (bucket_id";
            strArr = new String[]{String.valueOf(1)};
        } else {
            str = "media_type=? AND _size>0";
            strArr = new String[]{String.valueOf(1)};
        }
        return new AlbumCursorLoader(context, AlbumCursorLoader.FILES_URI, Build.VERSION.SDK_INT < 29 ? AlbumCursorLoader.ALBUM_COLUMNS_WITH_COUNT : AlbumCursorLoader.ALBUM_COLUMNS_BASE, str, strArr);
    }
}
