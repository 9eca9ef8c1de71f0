/*
 * Handles a clip error by dismissing the loading dialog and closing the activity, with no toast
 * and no result set. The Throwable is cast but not otherwise used.
 */
package app.imagepicker;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipErrorFinishCallback implements Function1 {
    public final AppLoadingDialog dialog;
    public final ClipImageActivity activity;

    public ClipErrorFinishCallback(AppLoadingDialog dialog, ClipImageActivity clipImageActivity) {
        this.activity = clipImageActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object v1) {
        Throwable it = (Throwable) v1;
        this.dialog.dismiss();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
