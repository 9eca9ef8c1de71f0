/*
 * Deletes the preview activity's current image when the confirm button of the confirm dialog is
 * pressed.
 */
package app.imagepicker;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;

/**
 * 图片预览页面，对话框按钮事件监听
 */
public final class ImagePreviewDialogListener extends ConfirmDialog.ButtonListener {

    public final ImagePreviewActivity activity;

    public ImagePreviewDialogListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        // The deletion itself, and which image counts as current, are handled by the activity.
        this.activity.deleteCurrentImage();
        return false;
    }

}
