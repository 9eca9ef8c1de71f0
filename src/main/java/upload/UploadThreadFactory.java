/*
 * Each thread is named "upload_file" and inherits daemon status and priority from the thread that
 * creates it.
 */
package upload;

import java.util.concurrent.ThreadFactory;

public final class UploadThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "upload_file");
    }
}
