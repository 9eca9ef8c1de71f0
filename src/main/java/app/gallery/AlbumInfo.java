package app.gallery;

import android.database.Cursor;
import android.net.Uri;

/**
 * One album row of AlbumCursorLoader: its bucket id, the uri of its cover image, its display name
 * and how many images it holds. The row with ALL_ALBUM_ID stands for all images.
 */
public final class AlbumInfo {
    public static final String ALL_ALBUM_ID = String.valueOf(-1);

    public final String id;
    public final Uri uri;
    public final String name;
    public final long count;
    /** The id as a number, -1 for the all-images album; 0 when the id is not a number. */
    public final long bucketId;

    public AlbumInfo(String id, Uri uri, String name, long count) {
        this.id = id;
        this.uri = uri;
        this.name = name;
        this.count = count;
        long bucket;
        try {
            bucket = Long.parseLong(id);
        } catch (NumberFormatException e) {
            bucket = 0L;
        }
        this.bucketId = bucket;
    }

    public static AlbumInfo fromCursor(Cursor cursor) {
        String uri = cursor.getString(cursor.getColumnIndex("uri"));
        return new AlbumInfo(cursor.getString(cursor.getColumnIndex("bucket_id")),
                Uri.parse(uri == null ? "" : uri),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndex("count")));
    }
}
