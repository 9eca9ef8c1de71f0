package gift.download;

import app.bridge.DownloadListener;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import download.GiftDownloadTask;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CancellableContinuation;
import coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CompletableDeferred;
import coroutines.DispatcherHolder;
import coroutines.StandaloneCoroutine;

import coroutineinternal.DispatchScope;

import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

/**
 * Turns download callbacks into updates on giftRes. Results reach both resultCallback and
 * continuation.
 */
public final class GiftDownloadListener extends DownloadListener {
    public final GiftResBean giftRes;
    public final String resKey;
    public final String url;
    public final CancellableContinuation continuation;
    public final String fileName;
    public final String subDir;
    public final CompletableDeferred<GiftResBean> resultCallback;

    public GiftDownloadListener(GiftResBean giftRes, String resKey, String url, CancellableContinuation continuation, String fileName, String subDir, CompletableDeferred resultCallback) {
        super(20);
        this.giftRes = giftRes;
        this.resKey = resKey;
        this.url = url;
        this.continuation = continuation;
        this.fileName = fileName;
        this.subDir = subDir;
        this.resultCallback = resultCallback;
    }

    public final void onDownloadSuccess(GiftDownloadTask downloadTask) {
        CoroutineContext mainContext = DispatcherHolder.main;
        CompletableDeferred<GiftResBean> resultCallback = this.resultCallback;
        String fileName = this.fileName;
        String subDir = this.subDir;
        GiftResBean giftRes = this.giftRes;
        CancellableContinuation continuation = this.continuation;
        // File checks and moves run in a separate coroutine rather than on the callback's thread.
        // The null completion marks it as a top-level block.
        DownloadSuccessCoroutine block = new DownloadSuccessCoroutine(downloadTask, fileName, subDir, giftRes, resultCallback, continuation, null);
        // Inlined launch(): builds the coroutine context and starts a standalone coroutine
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        // 2 & 1 is 0, so launchContext is always mainContext.
        CoroutineContext launchContext = (2 & 1) != 0 ? emptyContext : mainContext;
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext newContext = CoroutineContextKt.foldCopies(emptyContext, launchContext, true);
        DefaultScheduler defaultDispatcher = DispatcherHolder.defaultDispatcher;
        // A default dispatcher is added only when the context is not that dispatcher and has no
        // interceptor of its own.
        CoroutineContext context = newContext != defaultDispatcher && newContext.get(ContinuationInterceptor.Key.INSTANCE) == null ? newContext.plus(defaultDispatcher) : newContext;
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        // Passing true creates the coroutine already active; start with DEFAULT schedules the
        // block at once.
        AbstractCoroutine<Unit> coroutine = new StandaloneCoroutine(context, true);
        coroutine.start(start, coroutine, block);
    }

    public final void updateProgress(int progress) {
        GiftResBean bean = this.giftRes;
        // Publishes only when the value changes, so repeated reports of the same progress cause no
        // extra loading() or publish calls.
        if (bean.getDownloadProgress() != progress) {
            bean.loading();
            bean.setDownloadProgress(progress);
            DispatchScope scope = GiftResDownloadHelper.scope;
            GiftResDownloadHelper.Companion.publishBean(this.resKey, bean, this.url);
        }
    }
}
