/*
 * Bridges one okdownload task's outcome to an RxJava Maybe: completion with a file emits success,
 * while cancellation, completion without a file or an error emits a QbException. It also maintains
 * AnimResourceCacheUtils.pendingUrls, adding a URL on error and removing it on completion, so the
 * foreground retry sees only failed downloads.
 */
package club.dratenia.mgvoice.core.anim;

import com.liulishuo.okdownload.DownloadTask;

import downloader.DownloadCallbackAdapter;

import java.io.File;
import java.util.Set;

import io.reactivex.MaybeEmitter;

import qsbk.app.chat.common.rx.QbException;

public final class DownloadTaskListener extends DownloadCallbackAdapter {
    public final MaybeEmitter<DownloadTask> emitter;

    @Override
    public final void onCanceled(DownloadTask task) {
        // A disposed emitter means the subscriber is gone, so nothing is emitted; cancellation
        // leaves pendingUrls untouched.
        if (!emitter.isDisposed()) {
            MaybeEmitter<DownloadTask> taskEmitter = emitter;
            QbException error = new QbException("cancel: " + task);
            taskEmitter.onError(error);
        }
    }

    @Override
    public final void onCompleted(DownloadTask task) {
        if (!emitter.isDisposed()) {
            // A completed task that has no file is reported as an error.
            if (task.getFile() != null) {
                MaybeEmitter<DownloadTask> taskEmitter = emitter;
                taskEmitter.onSuccess(task);
            } else {
                MaybeEmitter<DownloadTask> taskEmitter = emitter;
                QbException error = new QbException("completed,but downloadFile is null or gift" + "unAvailable: " + task);
                taskEmitter.onError(error);
            }
            String url = task.getUrl();
            // The URL is removed only while the emitter is still live.
            AnimResourceCacheUtils.pendingUrls.remove(url);
        }
    }

    @Override
    public final void onError(DownloadTask task, Exception e) {
        String url;
        Set<String> pendingUrls = AnimResourceCacheUtils.pendingUrls;
        url = task.getUrl();
        // The URL is queued for retry before the disposed check, so it is recorded even when no
        // one is listening.
        pendingUrls.add(url);
        e.printStackTrace();

        String taskUrl = task.getUrl();
        File file = task.getFile();

        if (!emitter.isDisposed()) {

            MaybeEmitter<DownloadTask> taskEmitter = emitter;
            QbException error = new QbException(new StringBuilder("error: ").append(e.getMessage()).append
                    (' ').append(taskUrl).append(' ').append(file).toString());
            taskEmitter.onError(error);
        }
    }

    public DownloadTaskListener(MaybeEmitter<DownloadTask> emitter) {
        super();
        this.emitter = emitter;
    }
}
