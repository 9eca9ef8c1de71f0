/*
 * Handles a failed clip save. It dismisses the loading dialog, prints the stack trace and shows
 * the clip error toast, but leaves the activity open.
 */
package app.imagepicker;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;

import app.toast.ToastFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipErrorCallback implements Function1 {
    public final ClipImageActivity activity;
    public final AppLoadingDialog dialog;

    public ClipErrorCallback(AppLoadingDialog dialog, ClipImageActivity clipImageActivity) {
        this.activity = clipImageActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object v1) {
        Throwable it = (Throwable) v1;
        this.dialog.dismiss();
        it.printStackTrace();
        ToastFactory.makeToast(this.activity, this.activity.getString(R.string.clip_error), 1).show();
        // Returns Unit, which Kotlin's Function1 expects from a function with no result.
        return Unit.INSTANCE;
    }
}
