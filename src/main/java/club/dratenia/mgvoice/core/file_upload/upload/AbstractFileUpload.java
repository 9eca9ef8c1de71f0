/*
 * Extends the upload controller with a batch upload method that takes extra string fields, and a
 * public listener that subclasses report to.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

import java.util.List;
import java.util.Map;

import upload.UploadListener;

/**
 * 文件上传父类
 */
public abstract class AbstractFileUpload extends AbstractFileUploadController {

    public UploadListener listener;

    public abstract AbstractFileUploadController uploadFiles(
        List<String> localFilePaths, Map<String, String> fields);
}
