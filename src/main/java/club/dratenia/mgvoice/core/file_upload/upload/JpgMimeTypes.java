/*
 * Acts as the lazy initializer for imageMimeTypes. Its key set decides which extensions createTask
 * accepts, and its values become each task's main MIME type. It differs from JpegMimeTypes only in
 * the jpg value.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

import java.util.HashMap;

import upload.MimeMaps;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * 扩展名到 MIME 类型的映射，jpg/jpeg 对应 image/jpg
 */
public final class JpgMimeTypes extends Lambda implements Function0 {

    public static final JpgMimeTypes INSTANCE = new JpgMimeTypes();

    public JpgMimeTypes() {
        super(0);
    }

    @Override
    public Object invoke() {
        HashMap<String, String> map1 = MimeMaps.hashMapOf("jpg", "image/jpg", "jpeg", "image/jpg");
        map1.put("png", "image/png");
        map1.put("gif", "application/octet-stream");
        map1.put("mp3", "application/octet-stream");
        return map1;
    }

}
