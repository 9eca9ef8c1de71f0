package app.support;

import android.net.Uri;

public final class UriHolder {
    /**
     * One mutable static Uri shared process-wide, without synchronization.
     */
    public static Uri uri;
}
