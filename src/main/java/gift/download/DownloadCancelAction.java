/*
 * Cancels one gift download by URL. It stops the first queued task whose URL matches, then cancels
 * the deferred result that callers are waiting on. The argument passed to invoke is ignored.
 */
package gift.download;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import download.DownloadExecutor;
import download.GiftDownloadTask;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;

public final class DownloadCancelAction implements Function1 {
    public final String url;
    public final CompletableDeferred<GiftResBean> resultCallback;

    public DownloadCancelAction(String url, CompletableDeferred<GiftResBean> resultCallback) {
        this.url = url;
        this.resultCallback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String url = this.url;
        DownloadExecutor instance = DownloadExecutor.getInstance();
        // Only the executor's pending tasks are scanned. The loop stops at the first match, so a
        // duplicate URL further on stays queued.
        Iterator iterator = instance.pendingTasks.iterator();
        while (iterator.hasNext()) {
            GiftDownloadTask next = (GiftDownloadTask) iterator.next();
            if (next.downloadUrl.equals(url)) {
                // The task is flagged paused and removed from the executor. It is then dropped
                // from the pending list through the iterator itself, which avoids a
                // ConcurrentModificationException during the loop.
                next.paused = true;
                instance.executor.remove(next);
                iterator.remove();
                break;
            }
        }
        CompletableDeferred<GiftResBean> deferred = this.resultCallback;
        CancellationException cancellationException = new CancellationException("gift download cancelled");
        // The deferred is cancelled even when no task matched, so awaiters get a
        // CancellationException unless the deferred had already completed.
        deferred.cancel(cancellationException);
        return Unit.INSTANCE;
    }
}
