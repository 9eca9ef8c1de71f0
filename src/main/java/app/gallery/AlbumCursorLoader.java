/*
 * Builds the album list from the media store: one all-media row followed by one row per bucket,
 * each holding id, bucket id, name, MIME type, cover URI and item count as strings. Before Android
 * 10 the query arrives grouped with counts, so rows are copied and their counts summed; from
 * Android 10 raw rows are counted per bucket, then reduced to the first, newest row of each. Both
 * paths close the source cursor and return a MergeCursor with the all-media row first.
 */
package app.gallery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.HashMap;
import java.util.HashSet;

public final class AlbumCursorLoader extends androidx.loader.content.CursorLoader {
    public static final String[] ALBUM_COLUMNS_BASE = {"_id", "bucket_id", "bucket_display_name", "mime_type"};
    public static final String[] ALBUM_COLUMNS_WITH_COUNT = {"_id", "bucket_id", "bucket_display_name", "mime_type", "COUNT(*) AS count"};
    public static final Uri FILES_URI = MediaStore.Files.getContentUri("external");
    public static final String[] ALBUM_COLUMNS = {"_id", "bucket_id", "bucket_display_name", "mime_type", "uri", "count"};

    /**
     * Picks the images or video content URI from the MIME prefix, falling back to the external
     * files URI for other or null types, and appends the current row's _id, so the cursor must
     * already be positioned.
     */
    public static Uri buildItemUri(Cursor cursor) {
        long j = cursor.getLong(cursor.getColumnIndex("_id"));
        String string = cursor.getString(cursor.getColumnIndex("mime_type"));
        return ContentUris.withAppendedId((string == null ? false : string.startsWith("image")) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : (string == null ? false : string.startsWith("video")) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"), j);
    }

    /**
     * Empty, so media-store change notifications do not make this loader reload on its own.
     */
    @Override // androidx.loader.content.CursorLoader
    public final void onContentChanged() {
    }

    @Override // androidx.loader.content.CursorLoader
    public final android.database.Cursor loadInBackground() {
        Uri uri;
        Uri uri2;
        long j3;
        int i;
        Cursor m = super.loadInBackground();
        MatrixCursor matrixCursor = new MatrixCursor(ALBUM_COLUMNS);
        int i2 = 0;
        if (Build.VERSION.SDK_INT < 29) {
            // Rows are already grouped by bucket and carry their own count
            MatrixCursor matrixCursor2 = new MatrixCursor(ALBUM_COLUMNS);
            if (m != null) {
                i = 0;
                while (m.moveToNext()) {
                    long j4 = m.getLong(m.getColumnIndex("_id"));
                    long j5 = m.getLong(m.getColumnIndex("bucket_id"));
                    String string = m.getString(m.getColumnIndex("bucket_display_name"));
                    String string2 = m.getString(m.getColumnIndex("mime_type"));
                    Uri buildItemUri = buildItemUri(m);
                    int i3 = m.getInt(m.getColumnIndex("count"));
                    String l = Long.toString(j4);
                    String d = Long.toString(j5);
                    matrixCursor2.addRow(new String[]{l, d, string, string2, buildItemUri.toString(), String.valueOf(i3)});
                    i += i3;
                }
                // The loop has left the cursor past the end, so it is rewound to take the cover
                // from the first, newest row; an empty result leaves the cover null.
                if (m.moveToFirst()) {
                    uri2 = buildItemUri(m);
                } else {
                    uri2 = null;
                }
            } else {
                uri2 = null;
                i = 0;
            }
            if (m != null) {
                m.close();
            }
            String str = AlbumInfo.ALL_ALBUM_ID;
            // The all-media row uses ALL_ALBUM_ID for both ids, has no MIME type, and its count is
            // the sum of the bucket counts, or 0 when nothing was loaded.
            matrixCursor.addRow(new String[]{str, str, "album", null, uri2 == null ? null : uri2.toString(), String.valueOf(i)});
            return new MergeCursor(new Cursor[]{matrixCursor, matrixCursor2});
        }
        // Count the items of each bucket, then emit one row per bucket
        HashMap hashMap = new HashMap();
        if (m != null) {
            // First pass: for buckets read as A, B, A the map ends as A=2, B=1.
            while (m.moveToNext()) {
                int columnIndex5 = m.getColumnIndex("bucket_id");
                long j6 = m.getLong(columnIndex5);
                Long l2 = (Long) hashMap.get(j6);
                if (l2 == null) {
                    j3 = 1;
                } else {
                    j3 = l2.longValue() + 1;
                }
                hashMap.put(j6, Long.valueOf(j3));
            }
        }
        MatrixCursor matrixCursor3 = new MatrixCursor(ALBUM_COLUMNS);
        if (m == null || !m.moveToFirst()) {
            uri = null;
        } else {
            uri = buildItemUri(m);
            HashSet hashSet = new HashSet();
            do {
                long j7 = m.getLong(m.getColumnIndex("bucket_id"));
                // Rows are sorted by date_modified descending, so the first row met for a bucket
                // is its newest item and supplies the bucket row's id, MIME type and cover URI;
                // later rows of that bucket are skipped. With A, B, A this emits A with count 2
                // and B with count 1, for a total of 3.
                if (!hashSet.contains(j7)) {
                    long j8 = m.getLong(m.getColumnIndex("_id"));
                    String string3 = m.getString(m.getColumnIndex("bucket_display_name"));
                    String string4 = m.getString(m.getColumnIndex("mime_type"));
                    Uri buildItemUri3 = buildItemUri(m);
                    long l3 = (Long) hashMap.get(j7);
                    String l4 = Long.toString(j8);
                    String d2 = Long.toString(j7);
                    matrixCursor3.addRow(new String[]{l4, d2, string3, string4, buildItemUri3.toString(), String.valueOf(l3)});
                    hashSet.add(j7);
                    i2 = (int) (((long) i2) + l3);
                }
            } while (m.moveToNext());
        }
        if (m != null) {
            m.close();
        }
        String str2 = AlbumInfo.ALL_ALBUM_ID;
        matrixCursor.addRow(new String[]{str2, str2, "album", null, uri == null ? null : uri.toString(), String.valueOf(i2)});
        return new MergeCursor(new Cursor[]{matrixCursor, matrixCursor3});
    }

    public AlbumCursorLoader(Context context, Uri uri, String[] strArr, String str, String[] strArr2) {
        super(context, uri, strArr, str, strArr2, "date_modified DESC");
    }
}
