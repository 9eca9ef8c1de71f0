/*
 * Download-error callback that reports failure to an optional DownloadListener with a message that
 * includes the URL.
 */
package app.anim;

import kotlin.Unit;

public final class DownloadFailureAction implements kotlin.jvm.functions.Function1<Throwable, Unit> {

    public final String url;
    public final AnimDownloadCache.DownloadListener callback;

    public DownloadFailureAction(String url, AnimDownloadCache.DownloadListener callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        AnimDownloadCache.DownloadListener animDownloadCache = this.callback;
        if (animDownloadCache != null) {
            // For the URL "a.json" the message is "downloadFailed:a.json"; the throwable's own
            // details are not included.
            String message = "downloadFailed:" + this.url;
            animDownloadCache.onDownloadFailed(message);
        }
        return Unit.INSTANCE;
    }

}
