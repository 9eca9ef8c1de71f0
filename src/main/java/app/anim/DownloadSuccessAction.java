/*
 * Download-success callback that passes the cached file for its URL to an optional
 * DownloadListener.
 */
package app.anim;

import kotlin.Unit;

public final class DownloadSuccessAction implements kotlin.jvm.functions.Function1<com.liulishuo.okdownload.DownloadTask, Unit> {

    public final String url;
    public final AnimDownloadCache.DownloadListener callback;

    public DownloadSuccessAction(String url, AnimDownloadCache.DownloadListener callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(com.liulishuo.okdownload.DownloadTask downloadRequest) {
        AnimDownloadCache.DownloadListener animDownloadCache = this.callback;
        if (animDownloadCache != null) {
            // The file is resolved from the URL through AnimFiles.getCacheFile, not taken from the
            // finished task.
            animDownloadCache.onDownloaded(AnimFiles.INSTANCE.getCacheFile(this.url));
        }
        return Unit.INSTANCE;
    }

}
