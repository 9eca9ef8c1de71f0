/*
 * Returns a new extension-to-MIME map on each call: jpg and jpeg map to image/jpg, and gif and mp3
 * map to application/octet-stream. Keys are lowercase, and HashMap lookups are case-sensitive.
 */
package upload;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

public final class MimeTypeMapFactory implements Function0 {
    @Override
    public final Object invoke() {
        HashMap map = MimeMaps.hashMapOf("jpg", "image/jpg", "jpeg", "image/jpg");
        map.put("png", "image/png");
        map.put("gif", "application/octet-stream");
        map.put("mp3", "application/octet-stream");
        return map;
    }
}
