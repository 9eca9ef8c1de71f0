/*
 * Retries a failed ZipUploadTask while its pendingCount is above zero and reports the error when
 * it reaches zero. Both outcomes are forwarded to the UploadManager together with the owner
 * listener and tag.
 */
package upload;

import java.util.concurrent.atomic.AtomicInteger;

public final class ZipUploadFailureHandler {
    public final UploadManager callback;
    public final UploadListener owner;
    public final String tag;

    public ZipUploadFailureHandler(UploadManager callback, UploadListener owner, String tag) {
        this.callback = callback;
        this.owner = owner;
        this.tag = tag;
    }

    public final void onFailure(ZipUploadTask task, Exception e) {
        AtomicInteger pendingCount = task.pendingCount;
        // Example: with a count of 2, the first two failures resubmit the task (2→1, 1→0) and the
        // third reports, so there are three attempts in all.
        int remains = pendingCount.get();
        // no retries left: report the failure, otherwise resubmit the task
        if (remains <= 0) {
            this.callback.reportError(this.owner, this.tag, "network error", e, task);
            return;
        }
        pendingCount.decrementAndGet();
        this.callback.submitTask(task);
    }

    public final void success(ZipUploadTask task, String url, String fileName) {
        // Success is forwarded unchanged, whatever retries remain.
        this.callback.reportSuccess(this.owner, this.tag, url, fileName, task);
    }
}
