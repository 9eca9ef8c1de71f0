/*
 * Finishes an image download in ImagePreviewActivity by first dismissing the loading dialog. If
 * the path passes StringFormatter.isValid, it adds the file to the gallery, records the path in
 * downloadedPaths under imageKey and shows a success toast. Otherwise it shows a save failed
 * toast.
 */
package app.imagepicker;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

import java.io.File;

import app.gallery.GalleryHelper;
import app.image.StringFormatter;
import app.toast.ToastHelper;

public final class SaveImageTask implements Runnable {
    public final ImagePreviewActivity activity;
    public final String imageKey;
    public final String path;

    /**
     * The second argument is the saved path and the third the key it is recorded under.
     */
    public SaveImageTask(ImagePreviewActivity imagePreviewActivity, String str, String str2) {
        this.activity = imagePreviewActivity;
        this.path = str;
        this.imageKey = str2;
    }

    @Override
    public final void run() {
        ImagePreviewActivity imagePreviewActivity = this.activity;
        imagePreviewActivity.loadingDialog.dismiss();
        String str = this.path;
        if (StringFormatter.isValid(str)) {
            GalleryHelper.insertImage(imagePreviewActivity, new File(str), Boolean.TRUE);
            imagePreviewActivity.downloadedPaths.put(this.imageKey, str);
            ToastHelper.makeTextToast(imagePreviewActivity, R.string.operation_success).show();
            return;
        }
        ToastHelper.makeTextToast(imagePreviewActivity, R.string.save_failed).show();
    }
}
