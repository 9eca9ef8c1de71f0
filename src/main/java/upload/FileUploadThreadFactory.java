/*
 * Names each thread "upload_file"; daemon status and priority come from the thread that creates
 * it.
 */
package upload;

import java.util.concurrent.ThreadFactory;

public final class FileUploadThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        return new Thread(r, "upload_file");
    }
}
