package app.base;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

/**
 * warn has an empty body, so a request does nothing unless a subclass overrides warn.
 */
public abstract class AbstractErrorHandler extends DownloadListener3 {
    @Override
    public void warn(DownloadTask request) {

    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
    }
}
