/*
 * Keeps downloaded animation files on disk and retries failed downloads. getCachedPath returns a
 * cached file's path when it exists and is non-empty; otherwise it may start a background download
 * through UrlSubscriber, whose DownloadTaskListener adds failed URLs to pendingUrls and removes
 * completed ones. When the app returns to the foreground, pendingUrls is replayed on a worker
 * thread. loadLottie is a separate path that serves compositions from a memory cache or fetches
 * them with Lottie's own URL loader.
 */
package club.dratenia.mgvoice.core.anim;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import animres.AnimFiles;
import animres.CompositionListener;
import animres.LoadFailureListener;

import base.AppForegroundListener;
import base.CacheClearable;
import base.SharedCallbacks;

import cache.AnimationMemoryCache;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;

import com.liulishuo.okdownload.DownloadTask;

import files.FilePathKt;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import io.reactivex.Maybe;

import logging.AppLog;

import threads.TaskRunner;

import io.reactivex.internal.operators.maybe.MaybeMap;

/**
 * 动画资源缓存工具类
 */
public final class AnimResourceCacheUtils implements CacheClearable, AppForegroundListener {
    private AnimResourceCacheUtils() {
    }

    /**
     * 唯一实例
     */
    public static final AnimResourceCacheUtils instance = new AnimResourceCacheUtils();

    /**
     * 下载失败待重试的URL集合
     */
    public static LinkedHashSet<String> pendingUrls = new LinkedHashSet<>();

    /**
     * 判断文件是否已存在，没有则触发下载
     */
    public final String getCachedPath(String url, boolean trigger) {
        File animFile = AnimFiles.getCacheFile(url);
        boolean exists = animFile.exists();
        long length = animFile.length();
        // A file that exists but has length 0 counts as missing.
        if (exists && length > 0) {
            AppLog.info("AnimResourceCacheUtils", "资源已存在 url=" + url + "，length:" + length + ",absolutePath=" + animFile.getAbsolutePath());
            return animFile.getAbsolutePath();
        }
        String httpPrefix1 = "http";
        String httpPrefix2 = "https";
        // Downloads start only when trigger is set and the URL begins with a case-sensitive
        // "http", which https URLs also match.
        if (trigger && (StringsKt.startsWith(url, httpPrefix1, false) || StringsKt.startsWith(url, httpPrefix2, false))) {
            // The download runs on the io scheduler; on success the URL is removed from
            // pendingUrls under its lock, and errors are only printed. The method still returns
            // null at once, so the caller gets a path only on a later call, after the file is
            // cached.
            new MaybeMap<>(createDownloadObservable(url), new SharedCallbacks(url, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new io.reactivex.internal.operators.maybe.MaybeCallbackObserver<>(task -> {
                synchronized (pendingUrls) {
                    pendingUrls.remove(url);
                }
            }, throwable -> throwable.printStackTrace(), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
        }
        return null;
    }

    /**
     * Static shortcut used by the retry loop.
     */
    public static String downloadIfAbsent(AnimResourceCacheUtils utils, String url) {
        return utils.getCachedPath(url, true);
    }

    /**
     * 删除动画文件并重新触发下载
     */
    public final boolean deleteCache(final String url, boolean trigger) {
        File file = AnimFiles.getCacheFile(url);
        // The result covers only the delete; the new download starts asynchronously and its
        // outcome is not reported.
        boolean result = file.delete();

        if (trigger) {
            AnimResourceCacheUtils animResourceCacheUtils = AnimResourceCacheUtils.instance;
            animResourceCacheUtils.getCachedPath(url, true);
        }

        return result;
    }

    /**
     * 加载动画
     */
    public final void loadLottie(String url, Context context, Function1<? super LottieComposition, Unit> callback) {
        try {
            AnimationMemoryCache memoryCache = AnimationMemoryCache.INSTANCE;
            LottieComposition composition = memoryCache.get(url);
            // A memory hit calls back synchronously and a miss calls back later from the Lottie
            // task's listener; failures go to LoadFailureListener, and exceptions thrown here are
            // swallowed, so the callback may never run.
            if (composition != null) {
                callback.invoke(composition);
            } else {
                LottieTask<LottieComposition> task = LottieCompositionFactory.fromUrl(context.getApplicationContext(), url);
                task.addListener(new CompositionListener(callback));
                task.addFailureListener(LoadFailureListener.INSTANCE);
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * Nothing is downloaded until the Maybe is subscribed, which runs UrlSubscriber.subscribe.
     */
    public final Maybe<DownloadTask> createDownloadObservable(String url) {
        Maybe<DownloadTask> createWith;
        createWith = Maybe.create(new UrlSubscriber(url));
        return createWith;
    }

    /**
     * 清理下载失败记录并清空缓存目录
     */
    @Override
    public final void clearCache() {
        // Clears the retry list and both the cache and download directories.
        pendingUrls.clear();
        String str;
        str = AnimFiles.getCacheDir().getAbsolutePath();
        FilePathKt.deleteDir(str);
        String str2;
        str2 = AnimFiles.getDownloadDir().getAbsolutePath();
        FilePathKt.deleteDir(str2);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackground() {
        AppForegroundListener.DefaultImpls.onAppBackground(this);
    }

    /**
     * 重试失败的下载任务
     *
     * @param oldPendingUrls 需要重试的 URL 集合
     */
    public final void retryFailedUrls(Set<String> oldPendingUrls) {
        // A null or empty set returns without scheduling any work.
        if (oldPendingUrls == null || oldPendingUrls.isEmpty()) {
            return;
        }
        TaskRunner.execute(() -> {
            ArrayList<String> urls;
            synchronized (oldPendingUrls) {
                // Copies the set under its lock so the loop can iterate while download callbacks
                // change the original.
                urls = new ArrayList<>(oldPendingUrls);
            }
            for (String url : urls) {
                // Each URL goes through getCachedPath with trigger true, so files that already
                // exist are skipped and the rest are downloaded again.
                downloadIfAbsent(instance, url);
            }
        });
    }

    /**
     * 应用回到前台时触发
     */
    @Override
    public final void onAppForeground() {
        // Passes the live set rather than a copy; retryFailedUrls takes its snapshot on the worker
        // thread.
        Set<String> oldPendingUrls = pendingUrls;
        pendingUrls.isEmpty();
        retryFailedUrls(oldPendingUrls);
    }
}
