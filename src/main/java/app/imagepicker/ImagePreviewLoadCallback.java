/*
 * Permission prompt for saving a previewed image: once the requested permissions are granted, it
 * starts the activity's download.
 */
package app.imagepicker;

import android.content.Context;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

import java.util.List;

import permission.PermissionPrompt;

/**
 * 下载图片权限回调
 */
public final class ImagePreviewLoadCallback extends PermissionPrompt {

    public final ImagePreviewActivity activity;

    /**
     * The context and finish listener go to PermissionPrompt; only the activity is kept here.
     */
    public ImagePreviewLoadCallback(ImagePreviewActivity activity, Context context, FinishDialogClickListener listener) {
        super(context, listener);
        this.activity = activity;
    }

    @Override
    public final void onGranted(List list) {
        this.activity.downloadImage();
    }

}
