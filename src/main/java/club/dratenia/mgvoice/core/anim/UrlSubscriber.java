package club.dratenia.mgvoice.core.anim;

import android.net.Uri;

import animres.AnimFiles;

import download.FileDownloadTask;

import java.io.File;

import kotlin.text.StringsKt;

import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeOnSubscribe;

import qsbk.app.chat.common.rx.QbException;

/**
 * Each subscription starts one download of url to the path from AnimFiles.getDownloadFile.
 */
public final class UrlSubscriber implements MaybeOnSubscribe<FileDownloadTask> {
    public final String url;

    @Override
    public final void subscribe(MaybeEmitter<FileDownloadTask> emitter) {
        // A blank URL is rejected with an error before any file work.
        if (StringsKt.isBlank(this.url)) {
            if (!emitter.isDisposed()) {
                QbException error;
                error = new QbException("下载url不能为blank!");
                emitter.onError(error);
                return;
            }
        }
        File file = AnimFiles.getDownloadFile(url);
        FileDownloadTask task;
        String url = this.url;
        Uri uri = Uri.fromFile(file);
        task = new FileDownloadTask(url, uri, 8000, 30, false);
        task.tag = url;

        DownloadTaskListener downloadTaskListener;
        // Each task gets a new listener bound to this subscription's emitter.
        downloadTaskListener = new DownloadTaskListener(emitter);
        task.start(downloadTaskListener);
    }

    public UrlSubscriber(String url) {
        super();
        this.url = url;
    }
}
