/*
 * Starts an image download from the preview screen, asking for storage permission first where
 * needed. On API 34 and later it downloads at once. On API 33 it requests the STORAGE_API33 group
 * and below that the STORAGE group, then hands the result to ImagePreviewLoadCallback.
 */
package app.imagepicker;

import android.os.Build;
import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;

import permission.PermissionGroups;
import permission.PermissionRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StoragePermissionClickListener implements View.OnClickListener {
    public final ImagePreviewActivity activity;

    public StoragePermissionClickListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        List list;
        int i = Build.VERSION.SDK_INT;
        ImagePreviewActivity imagePreviewActivity = this.activity;
        if (i >= 34) {
            imagePreviewActivity.downloadImage();
            return;
        }
        PermissionRequest permissionRequest = new PermissionRequest();
        // Starts as an empty list and is replaced once the permission group is chosen.
        permissionRequest.permissions = new ArrayList();
        permissionRequest.context = imagePreviewActivity;
        if (i == 33) {
            String[] STORAGE_PERMISSIONS_T = PermissionGroups.STORAGE_API33;
            // Checks the group array before Arrays.asList wraps it as a fixed-size list.
            PermissionRequest.checkNotNull("permissions", STORAGE_PERMISSIONS_T);
            list = Arrays.asList(STORAGE_PERMISSIONS_T);
        } else {
            String[] STORAGE_PERMISSIONS = PermissionGroups.STORAGE;
            PermissionRequest.checkNotNull("permissions", STORAGE_PERMISSIONS);
            list = Arrays.asList(STORAGE_PERMISSIONS);
        }
        permissionRequest.permissions = list;
        // The permission result goes to ImagePreviewLoadCallback. The dialog listener handed to it
        // finishes the activity.
        permissionRequest.callback = new ImagePreviewLoadCallback(imagePreviewActivity, imagePreviewActivity, new FinishDialogClickListener(imagePreviewActivity));
        // Runs only after context, permissions and callback are all set.
        permissionRequest.request();
    }
}
