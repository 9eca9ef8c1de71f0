package club.dratenia.mgvoice.core.anim;

import download.FileDownloadTask;

import downloader.DownloadCallbackAdapter;

import java.io.File;
import java.util.Set;

import kt.j_2;

import qsbk.app.chat.common.rx.QbException;

/**
 * Passes download results to the emitter and keeps AnimResourceCacheUtils.pendingUrls current:
 * failed URLs are added and completed ones removed.
 */
public final class DownloadTaskListener extends DownloadCallbackAdapter {
    public final j_2<FileDownloadTask> emitter;

    @Override
    public final void onCanceled(FileDownloadTask task) {
        if (!emitter.i()) {
            j_2<FileDownloadTask> taskEmitter = emitter;
            QbException error = new QbException("cancel: " + task);
            taskEmitter.b(error);
        }
    }

    @Override
    public final void onCompleted(FileDownloadTask task) {
        if (!emitter.i()) {
            if (task.getDownloadFile() != null) {
                j_2<FileDownloadTask> taskEmitter = emitter;
                taskEmitter.c(task);
            } else {
                j_2<FileDownloadTask> taskEmitter = emitter;
                QbException error = new QbException("completed,but downloadFile is null or gift" + "unAvailable: " + task);
                taskEmitter.b(error);
            }
            String url = task.url;
            AnimResourceCacheUtils.pendingUrls.remove(url);
        }
    }

    @Override
    public final void onError(FileDownloadTask task, Exception e) {
        String url;
        // The URL is added before anything else, even when nothing is reported below, so
        // onAppForeground retries it.
        Set<String> pendingUrls = AnimResourceCacheUtils.pendingUrls;
        url = task.url;
        pendingUrls.add(url);
        e.printStackTrace();

        String taskUrl = task.url;
        File file = task.getDownloadFile();

        if (!emitter.i()) {

            j_2<FileDownloadTask> taskEmitter = emitter;
            // The message is "error: " followed by the exception message, the URL and the file,
            // separated by spaces. A null file prints as "null".
            QbException error = new QbException(new StringBuilder("error: ").append(e.getMessage()).append
                    (' ').append(taskUrl).append(' ').append(file).toString());
            taskEmitter.b(error);
        }
    }

    public DownloadTaskListener(j_2<FileDownloadTask> emitter) {
        super();
        this.emitter = emitter;
    }
}
