/*
 * Receives the clipped image path from an RxJava stream and adds it to the picker's checked
 * images. It then finishes the picker with that list as its result.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;

import club.dratenia.lib_ui.widget.dialog.AppLoadingDialog;
import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;

/**
 * 图片裁剪完成事件
 */
public final class PickerResultConsumer implements io.reactivex.functions.Consumer {

    public final ImagesPickerActivity picker;
    public final AppLoadingDialog dialog;

    public PickerResultConsumer(ImagesPickerActivity picker, AppLoadingDialog dialog) {
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object result) {
        // The emitted value must be a String path, or this cast throws.
        String imagePath = (String) result;
        this.dialog.dismiss();

        ImageInfo image = new ImageInfo();
        image.url = imagePath;
        image.bigUrl = imagePath;
        this.picker.checkedImages.add(image);
        Intent data = new Intent();
        // The whole checked list is returned under "paths", so earlier selections go out together
        // with the clipped image.
        data.putExtra("paths", this.picker.checkedImages);
        this.picker.setResult(Activity.RESULT_OK, data);
        this.picker.finish();
    }

}
