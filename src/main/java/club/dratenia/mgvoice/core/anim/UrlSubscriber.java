/*
 * Runs when the download Maybe is subscribed: it checks the URL, builds an okdownload task that
 * writes to the file AnimFiles.getDownloadFile maps the URL to, and enqueues it with a
 * DownloadTaskListener that completes the Maybe.
 */
package club.dratenia.mgvoice.core.anim;

import android.net.Uri;

import animres.AnimFiles;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

import kotlin.text.StringsKt;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import qsbk.app.chat.common.rx.QbException;

public final class UrlSubscriber implements MaybeOnSubscribe<DownloadTask> {
    public final String url;

    @Override
    public final void subscribe(MaybeEmitter<DownloadTask> emitter) {
        // A blank URL ends the subscription with an error while the emitter is live.
        if (StringsKt.isBlank(this.url)) {
            if (!emitter.isDisposed()) {
                QbException error;
                error = new QbException("下载url不能为blank!");
                emitter.onError(error);
                return;
            }
        }
        File file = AnimFiles.getDownloadFile(url);
        DownloadTask task;
        String url = this.url;
        Uri uri = Uri.fromFile(file);
        // Sets priority 8000 and progress callbacks at most every 30 ms;
        // setPassIfAlreadyCompleted(false) makes a task that okdownload has recorded as finished
        // download again instead of being reported done at once.
        task = new DownloadTask.Builder(url, uri).setPriority(8000).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build();
        // The tag carries the URL on the task object.
        task.setTag(url);

        DownloadTaskListener downloadTaskListener;
        downloadTaskListener = new DownloadTaskListener(emitter);
        // enqueue returns at once; the listener completes the emitter later from okdownload's
        // callbacks.
        task.enqueue(downloadTaskListener);
    }

    public UrlSubscriber(String url) {
        super();
        this.url = url;
    }
}
