/*
 * Runnable that, when run, shows a toast made of a fixed failure prefix followed by the message of
 * the IOException passed to its constructor.
 */
package app.debug.info;

import club.dratenia.mgvoice.core.log_upload.LogUploadService;

import toast.ToastUtil;

import java.io.IOException;

public final class LogUploadFailureTask implements Runnable {
    public final IOException cause;

    public LogUploadFailureTask(IOException cause) {
        this.cause = cause;
    }

    @Override
    public final void run() {
        int marker = LogUploadService.initialStatus;
        ToastUtil.show("日志上传失败：" + cause.getMessage());
    }
}
