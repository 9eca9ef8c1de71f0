/*
 * Runs after a clip is saved. It logs the image's width and height under "clip_finish", returns
 * the ImageInfo with RESULT_OK in the result intent under "key_image_info", then dismisses the
 * loading dialog and closes the activity.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClipSuccessCallback implements Function1 {
    public final ClipImageActivity activity;
    public final AppLoadingDialog dialog;

    public ClipSuccessCallback(AppLoadingDialog dialog, ClipImageActivity clipImageActivity) {
        this.activity = clipImageActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object v1) {
        ImageInfo it = (ImageInfo) v1;
        Intent intent = new Intent();
        ClipImageActivity.Companion.logImageSize(it.width, it.height, "clip_finish");
        // The info goes in as a Parcelable, so the caller reads it back with getParcelableExtra
        // under the same key, as ImageInfoFromIntentSource does.
        intent.putExtra("key_image_info", (android.os.Parcelable) it);
        ClipImageActivity clipImageActivity = this.activity;
        // The result must be set before finish() for the caller to receive it.
        clipImageActivity.setResult(Activity.RESULT_OK, intent);
        this.dialog.dismiss();
        clipImageActivity.finish();
        return Unit.INSTANCE;
    }
}
