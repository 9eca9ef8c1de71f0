/*
 * Download-completion callback for the animation preview dialog: it hides the dialog's loading
 * bar, looks up the downloaded file in AnimDownloadCache and, if one is found, hands it to the
 * dialog for playback.
 */
package app.anim;

import android.widget.ProgressBar;

import club.dratenia.mgvoice.core.anim.AnimPreviewDialog;

import app.chat.view.UiUtilsKt;

import kotlin.Unit;

public final class AnimPreviewUpdateAction implements kotlin.jvm.functions.Function1<com.liulishuo.okdownload.DownloadTask, Unit> {

    public final AnimPreviewDialog dialog;
    public final String tag;
    public final String source;

    public AnimPreviewUpdateAction(AnimPreviewDialog dialog, String tag, String source) {
        this.dialog = dialog;
        this.tag = tag;
        this.source = source;
    }

    @Override
    public final Unit invoke(com.liulishuo.okdownload.DownloadTask downloadRequest) {
        // The bar may be absent, so hiding is skipped on null rather than failing.
        final ProgressBar loadingBar = dialog.getLoadingBar();
        if (loadingBar != null)
            UiUtilsKt.setGone(loadingBar);
        // The path is resolved from the dialog's own lazily computed URL, not from the task
        // argument; PreloadAllRunnable calls the same lookup with true as the second argument.
        String path = AnimDownloadCache.INSTANCE.getCachedPath((String) dialog.getUrlLazy().getValue(), false);
        // With no cached path the dialog is left with its bar hidden and nothing playing.
        if (path != null) {
            dialog.playMedia(tag, path, source);
        }
        return Unit.INSTANCE;
    }

}
