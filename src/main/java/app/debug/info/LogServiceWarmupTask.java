package app.debug.info;

import club.dratenia.mgvoice.core.log_upload.LogUploadService;

/**
 * Its whole body is one read of LogUploadService.initialStatus. Nothing is returned or stored.
 */
public final class LogServiceWarmupTask implements Runnable {
    @Override
    public final void run() {
        int marker = LogUploadService.initialStatus;
    }
}
