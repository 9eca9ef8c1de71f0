/*
 * Receives the callbacks for one gift resource download. Progress updates are written into the
 * shared bean and published under its key and URL. Completion hands the finished task to a
 * DownloadSuccessCoroutine launched on the main dispatcher. The bean, key, URL, target file name
 * and subdirectory, and both result channels (the deferred and the suspended continuation) are
 * held for the whole download.
 */
package gift.download;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import download.GiftDownloadTask;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

public final class GiftDownloadListener {
    public final GiftResBean giftRes;
    public final String resKey;
    public final String url;
    public final CancellableContinuation continuation;
    public final String fileName;
    public final String subDir;
    public final CompletableDeferred<GiftResBean> resultCallback;

    public GiftDownloadListener(GiftResBean giftRes, String resKey, String url, CancellableContinuation continuation, String fileName, String subDir, CompletableDeferred resultCallback) {
        this.giftRes = giftRes;
        this.resKey = resKey;
        this.url = url;
        this.continuation = continuation;
        this.fileName = fileName;
        this.subDir = subDir;
        this.resultCallback = resultCallback;
    }

    /**
     * Returns at once. The hash check, file move and result delivery run later on the main thread.
     */
    public final void onDownloadSuccess(GiftDownloadTask downloadTask) {
        CoroutineContext mainContext = Dispatchers.getMain();
        CompletableDeferred<GiftResBean> resultCallback = this.resultCallback;
        String fileName = this.fileName;
        String subDir = this.subDir;
        GiftResBean giftRes = this.giftRes;
        CancellableContinuation continuation = this.continuation;
        // The completion is null here because launch supplies the coroutine's own completion when
        // it creates the running instance.
        DownloadSuccessCoroutine block = new DownloadSuccessCoroutine(downloadTask, fileName, subDir, giftRes, resultCallback, continuation, null);
        // launch(Dispatchers.Main) in the global scope: a standalone coroutine started at once.
        BuildersKt.launch(GlobalScope.INSTANCE, mainContext, CoroutineStart.DEFAULT, block);
    }

    public final void updateProgress(int progress) {
        GiftResBean bean = this.giftRes;
        // Repeated reports of the same value are dropped. For example, 40, 40, 41 stores and
        // publishes only twice.
        if (bean.getDownloadProgress() != progress) {
            // The bean is switched to its loading state before the new progress is stored and
            // published.
            bean.loading();
            bean.setDownloadProgress(progress);
            GiftResDownloadHelper.Companion.publishBean(this.resKey, bean, this.url);
        }
    }
}
