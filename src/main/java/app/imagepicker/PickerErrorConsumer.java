/*
 * RxJava error consumer for image clipping: it dismisses the loading dialog and shows a clip error
 * toast.
 */
package app.imagepicker;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;

import app.toast.ToastHelper;

/**
 * 处理图片裁剪错误
 */
public final class PickerErrorConsumer implements io.reactivex.functions.Consumer {

    public final ImagesPickerActivity picker;
    public final AppLoadingDialog dialog;

    public PickerErrorConsumer(ImagesPickerActivity picker, AppLoadingDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object result) {
        // The error value itself is not inspected or logged, so the toast text is always the same.
        this.dialog.dismiss();
        ToastHelper.makeTextToast(this.picker, R.string.clip_error).show();
    }

}
