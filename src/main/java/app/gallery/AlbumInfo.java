package app.gallery;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One album row of AlbumCursorLoader: its bucket id, the uri of its cover image, its display name
 * and how many images it holds. The row with ALL_ALBUM_ID stands for all images.
 */
public final class AlbumInfo implements Parcelable {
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

    /** Albums travel in fragment arguments (the picked album of ImagePickFragment). */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AlbumInfo> CREATOR = new Creator<AlbumInfo>() {
        @Override
        public AlbumInfo createFromParcel(Parcel source) {
            return new AlbumInfo(source.readString(), source.readParcelable(Uri.class.getClassLoader()), source.readString(), source.readLong());
        }

        @Override
        public AlbumInfo[] newArray(int size) {
            return new AlbumInfo[size];
        }
    };
}
