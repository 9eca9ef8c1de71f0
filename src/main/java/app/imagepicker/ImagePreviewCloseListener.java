/*
 * Click handler that closes the image preview activity, whatever view was clicked.
 */
package app.imagepicker;

import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

public final class ImagePreviewCloseListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    public ImagePreviewCloseListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
