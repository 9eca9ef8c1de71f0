/*
 * Closes the image preview activity when a dialog button is clicked; the dialog and which-button
 * arguments are ignored. StoragePermissionClickListener hands it to the permission callback.
 */
package app.imagepicker;

import android.content.DialogInterface;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public final ImagePreviewActivity activity;

    public FinishDialogClickListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
