/*
 * Wraps either an image Uri or a resource id and marks it resolved; the Uri constructor first
 * repairs percent-encoded file Uris whose path is not found on disk.
 */
package app.image2;

import android.net.Uri;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public final class ImageSource {

    public final Uri uri;
    public final Integer resourceId;
    public boolean resolved;

    public ImageSource(Uri uri) {
        // sanitize file Uri
        String uriString = uri.toString();
        if (uriString.startsWith("file:///")) {
            File file = new File(uriString.substring("file://".length()));
            if (!file.exists()) {
                try {
                    uriString = URLDecoder.decode(uriString, "UTF-8");
                    uri = Uri.parse(uriString);
                } catch(UnsupportedEncodingException ignored) { }
            }
        }
        this.uri = uri;
        this.resourceId = null;
        this.resolved = true;
    }

    public ImageSource(int resourceId) {
        this.uri = null;
        this.resourceId = resourceId;
        this.resolved = true;
    }
}
