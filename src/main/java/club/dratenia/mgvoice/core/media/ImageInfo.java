package club.dratenia.mgvoice.core.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.Serializable;

import format.MediaFormat;

/**
 * One image of the picker, the preview pages and the image browser. url is a uri (content://,
 * file:// or http); bigUrl, when set, is the full-size version of it.
 */
public class ImageInfo implements Parcelable, Serializable {
    /** The media store row, or -1 for an image that did not come from it. */
    public int id = -1;
    public String url;
    public String bigUrl;
    /** Where an uploaded image can be fetched (set with url by the upload callback). */
    public String downloadUrl;
    public int width;
    public int height;
    public long size;
    public String mimeType;
    public MediaFormat mediaFormat = MediaFormat.IMAGE;
    /** The server record of an image that was uploaded before (a profile or room picture). */
    public int localSourceId;

    public ImageInfo() {
    }

    public ImageInfo(String url) {
        this.url = url;
    }

    public ImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.mediaFormat = MediaFormat.of(null, width, height);
    }

    protected ImageInfo(Parcel in) {
        id = in.readInt();
        url = in.readString();
        bigUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
        size = in.readLong();
        mimeType = in.readString();
        mediaFormat = MediaFormat.values()[in.readInt()];
        localSourceId = in.readInt();
    }

    public String getImageUrl() {
        return url;
    }

    public String getBigImageUrl() {
        return TextUtils.isEmpty(bigUrl) ? url : bigUrl;
    }

    /** A GIF with a side over MediaFormat.LARGE_SIDE: no tiled viewer shows it, so the preview won't pick it. */
    public boolean isOverSize() {
        return mediaFormat == MediaFormat.GIF_LARGE;
    }

    /** The longest side, in pixels, that a picked GIF may have. */
    public int getMaxSize() {
        return MediaFormat.LARGE_SIDE;
    }

    /**
     * Reads the size of a local file image (a photo just taken) from its header, turned by its EXIF
     * orientation, and sets the media format from it.
     */
    public void getImagExifInfo() {
        if (url == null) {
            return;
        }
        String path = url.startsWith("file://") ? Uri.parse(url).getPath() : url;
        if (path == null || path.startsWith("content:") || path.startsWith("http")) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        width = options.outWidth;
        height = options.outHeight;
        mimeType = options.outMimeType;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90
                    || orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                int w = width;
                width = height;
                height = w;
            }
        } catch (Exception ignore) {
        }
        mediaFormat = MediaFormat.of(mimeType, width, height);
    }

    /**
     * The image of the cursor's current row (the columns of the image loader: _id, _size,
     * mime_type, width, height), or null when the row has no id.
     */
    public static ImageInfo valueOf(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
        if (idIndex < 0 || cursor.isNull(idIndex)) {
            return null;
        }
        ImageInfo info = new ImageInfo();
        long rowId = cursor.getLong(idIndex);
        info.id = (int) rowId;
        info.url = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rowId).toString();
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
        if (index >= 0) {
            info.size = cursor.getLong(index);
        }
        index = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        if (index >= 0) {
            info.mimeType = cursor.getString(index);
        }
        index = cursor.getColumnIndex(MediaStore.MediaColumns.WIDTH);
        if (index >= 0) {
            info.width = cursor.getInt(index);
        }
        index = cursor.getColumnIndex(MediaStore.MediaColumns.HEIGHT);
        if (index >= 0) {
            info.height = cursor.getInt(index);
        }
        info.mediaFormat = MediaFormat.of(info.mimeType, info.width, info.height);
        return info;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageInfo)) {
            return false;
        }
        return TextUtils.equals(url, ((ImageInfo) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(bigUrl);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeString(mimeType);
        dest.writeInt(mediaFormat.ordinal());
        dest.writeInt(localSourceId);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
