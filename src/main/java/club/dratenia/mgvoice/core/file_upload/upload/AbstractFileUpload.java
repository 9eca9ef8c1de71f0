package club.dratenia.mgvoice.core.file_upload.upload;

import java.util.List;
import java.util.Map;

import uploader.UploadCallback;

/**
 * 文件上传父类
 */
public abstract class AbstractFileUpload extends AbstractFileUploadController {

    /**
     * Receives added, progress, success, error and finished events for every file this uploader
     * handles.
     */
    public UploadCallback listener;

    public abstract AbstractFileUploadController uploadFiles(
        List<String> localFilePaths, Map<String, String> fields);
}
