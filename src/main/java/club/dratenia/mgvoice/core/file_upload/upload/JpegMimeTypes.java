/*
 * Acts as the lazy initializer for imageMimeTypesJpeg. invoke() builds a new map each time it is
 * called, and its values supply each task's compressMimeType. gif and mp3 map to a generic
 * octet-stream type.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

import java.util.HashMap;

import upload.MimeMaps;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 扩展名到 MIME 类型的映射，jpg/jpeg 对应 image/jpeg
 */
public final class JpegMimeTypes extends Lambda implements Function0 {

    public static final JpegMimeTypes INSTANCE = new JpegMimeTypes();

    public JpegMimeTypes() {
        super(0);
    }

    @Override
    public Object invoke() {
        HashMap<String, String> map1 = MimeMaps.hashMapOf("jpg", "image/jpeg", "jpeg", "image/jpeg");
        map1.put("png", "image/png");
        map1.put("gif", "application/octet-stream");
        map1.put("mp3", "application/octet-stream");
        return map1;
    }

}
