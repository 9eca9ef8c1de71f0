/*
 * Runs once a gift download finishes. For .mp4 URLs it first checks the file's MD5 against the
 * bean's configured hash. It then moves the temporary file into the versioned resource directory
 * and marks the cached gift available. Success or a GiftException is reported through both the
 * CompletableDeferred and the suspended continuation. The continuation is resumed only while it is
 * active, so a waiter that was cancelled is left alone. create copies the captured values into a
 * fresh instance, and invoke builds and runs that instance at once, finishing without suspending.
 */
package gift.download;

import app.gift2.GiftCache;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;
import club.dratenia.mgvoice.gift.configv2.internal.GiftException;

import download.GiftDownloadTask;

import java.io.File;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "club.dratenia.mgvoice.gift.configv2.internal.GiftResDownloadHelper$Companion$download$3$4$onDownloadSuccess$1", f = "GiftResDownloadHelper.kt", l = {}, m = "invokeSuspend")
public final class DownloadSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The finished task supplies the source URL, the version tag and the temporary file it wrote.
    public final GiftDownloadTask downloadTask;
    public final String fileName;
    public final String subDir;
    public final GiftResBean giftRes;
    public final CompletableDeferred<GiftResBean> resultCallback;
    // This is the suspended caller that receives the same outcome as resultCallback.
    public final CancellableContinuation continuation;

    public DownloadSuccessCoroutine(GiftDownloadTask downloadTask, String fileName, String subDir, GiftResBean giftRes, CompletableDeferred<GiftResBean> resultCallback, CancellableContinuation continuation, Continuation<? super DownloadSuccessCoroutine> completion) {
        super(2, (Continuation) completion);
        this.downloadTask = downloadTask;
        this.fileName = fileName;
        this.subDir = subDir;
        this.giftRes = giftRes;
        this.resultCallback = resultCallback;
        this.continuation = continuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Each run gets a new instance carrying the same captured values; the receiver argument is
        // not kept.
        return (Continuation<Unit>) (Continuation) new DownloadSuccessCoroutine(this.downloadTask, this.fileName, this.subDir, this.giftRes, this.resultCallback, this.continuation, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body runs immediately on the fresh instance and returns Unit, since it never
        // suspends.
        return ((DownloadSuccessCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CompletableDeferred<GiftResBean> resultCallback = this.resultCallback;
        CancellableContinuation continuation = this.continuation;
        GiftResBean bean = this.giftRes;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is started with a failure result, that failure is rethrown before any
        // file work happens.
        ResultKt.throwOnFailure(obj);
        GiftDownloadTask task = this.downloadTask;
        String downloadUrl = task.downloadUrl;
        Long tag = task.tag;
        File storeFile = task.storeFile;
        File resDir = GiftResFileUtils.INSTANCE.getVersionDir(tag, this.subDir);
        String fileName = this.fileName;
        File targetFile = new File(resDir, fileName);
        try {
            // The check is case-sensitive because ignoreCase is false, so a URL ending in ".MP4"
            // skips hashing and goes straight to the move.
            if (StringsKt.endsWith(downloadUrl, ".mp4", false)) {
                String fileHash = EncryptUtils.encryptMD5File2String(storeFile);
                // The digest and the configured hash are compared ignoring case, so upper- and
                // lower-case hex spellings of the same hash match.
                if (!fileHash.equalsIgnoreCase(bean.getAnimResHash())) {
                    // On a mismatch the temporary file is deleted and progress is set to -1 before
                    // both waiters receive the exception. The early return skips the move.
                    FileUtils.delete(storeFile);
                    bean.setDownloadProgress(-1);
                    bean.failed();
                    String message = "\u793c\u7269\u4e0b\u8f7dcompleted\u4f46hash\u503c\u6821\u9a8c\u51fa\u9519\u4e86\uff0c\u6587\u4ef6hash("
                            + fileHash + ")\uff0c\u63a5\u53e3\u914d\u7f6ehash(" + bean.getAnimResHash() + "), downUrl=" + downloadUrl
                            + "\uff0c" + bean.log() + "\uff0c" + targetFile + "\n";
                    GiftException exception = new GiftException(bean, message);
                    resultCallback.completeExceptionally(exception);
                    if (continuation.isActive()) {
                        continuation.resumeWith(ResultKt.createFailure(exception));
                    }
                    return Unit.INSTANCE;
                }
            }
            // After the move, the temporary file's parent directory is deleted too, taking
            // anything else inside it.
            FileUtils.move(storeFile, targetFile);
            FileUtils.delete(storeFile.getParentFile());
            long id = bean.getId();
            Long giftId = new Long(id);
            // Availability in the shared cache is set only for a positive id and a non-empty file.
            // A gift missing from the cache is skipped without error.
            if (giftId > 0L && targetFile.isFile() && targetFile.length() > 0L) {
                GiftResBean cachedBean = GiftCache.giftCache.get(giftId);
                if (cachedBean != null) {
                    cachedBean.setAvailable(true);
                }
            }
            // The outcome rests on the same file check. A move that left no file or a zero-length
            // file is reported as a failure, not a success.
            if (targetFile.isFile() && targetFile.length() > 0L) {
                bean.success();
                resultCallback.complete(bean);
                if (continuation.isActive()) {
                    // The bean itself is the success value handed to the waiting caller.
                    continuation.resumeWith(bean);
                }
            } else {
                bean.setDownloadProgress(-1);
                bean.failed();
                String message = "\u793c\u7269\u4e0b\u8f7dcompleted\uff0c\u4f46\u79fb\u52a8\u6587\u4ef6\u51fa\u9519\u4e86, downUrl="
                        + downloadUrl + "\uff0c" + bean.log() + "\uff0c" + targetFile + "\n";
                GiftException exception = new GiftException(bean, message);
                resultCallback.completeExceptionally(exception);
                if (continuation.isActive()) {
                    continuation.resumeWith(ResultKt.createFailure(exception));
                }
            }
        } catch (Exception e) {
            // Any exception from hashing, moving or deleting ends up here. Both waiters are failed
            // with a GiftException that carries the exception's message.
            bean.setDownloadProgress(-1);
            bean.failed();
            String errorMessage = e.getMessage();
            String beanLog = bean.log();
            String message = "\u793c\u7269\u4e0b\u8f7dcompleted\u5904\u7406\u5f02\u5e38: "
                    + errorMessage + ", downUrl=" + downloadUrl + ", " + beanLog;
            GiftException exception = new GiftException(bean, message);
            resultCallback.completeExceptionally(exception);
            if (continuation.isActive()) {
                continuation.resumeWith(ResultKt.createFailure(exception));
            }
        }
        return Unit.INSTANCE;
    }
}
