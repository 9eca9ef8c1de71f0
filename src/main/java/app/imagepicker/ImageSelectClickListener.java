/*
 * Toggles whether the previewed image is in the activity's checked set. It enforces the picker's
 * maximum count and the image's size limit, then refreshes the send state.
 */
package app.imagepicker;

import android.view.View;

import app.toast.ToastHelper;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;

/**
 * 选图点击事件
 */
public final class ImageSelectClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public ImageSelectClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // An image that is already checked is always unchecked, whatever the limits.
        if (this.activity.checkedImages.contains(this.activity.currentImage)) {
            this.activity.checkedImages.remove(this.activity.currentImage);
        } else {
            // With maxCount 9 and 9 images already checked, nothing is added and the limit toast
            // is shown instead.
            if (this.activity.checkedImages.size() < ImagesPickerActivity.maxCount) {
                if (!this.activity.currentImage.isOverSize()) {
                    this.activity.checkedImages.add(this.activity.currentImage);
                } else {
                    ToastHelper.makeTextToast(this.activity, String.format(this.activity.getString(R.string.image_size_big_must_less_than), this.activity.currentImage.getMaxSize())).show();
                }
                // The options menu is rebuilt whenever the count was under the limit, even if an
                // oversized image was rejected.
                this.activity.invalidateOptionsMenu();
            } else {
                ToastHelper.makeTextToast(this.activity, this.activity.getString(R.string.image_max_select_count_is)).show();
            }
        }
        this.activity.refreshSendState();
    }

}
