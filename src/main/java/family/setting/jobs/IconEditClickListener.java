/*
 * Handles a tap on the family icon. When free icon edits remain, it opens an image picker for the
 * family setting screen; otherwise it shows the upload confirm dialog.
 */
package family.setting.jobs;

import android.view.View;

import c6.ImagePickerLauncher;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.model.FreeEditModel;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

public final class IconEditClickListener implements View.OnClickListener {
    public final FamilySettingActivity activity;

    public IconEditClickListener(FamilySettingActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View it) {
        FreeEditModel freeEditModel = this.activity.freeEditModel;
        Integer iconCount;
        int freeCount;
        // A missing edit model or a null icon count means zero free edits, which leads to the
        // dialog path.
        if (freeEditModel != null && (iconCount = freeEditModel.getIconCount()) != null) {
            freeCount = iconCount;
        } else {
            freeCount = 0;
        }
        if (freeCount > 0) {
            ImagePickerLauncher.startImageSelect(this.activity, 1, 15, this.activity);
            return;
        }
        ConfirmDialog uploadConfirmDialog = (ConfirmDialog) this.activity.uploadDialogHolder.getValue();
        // The held dialog may be null, in which case the tap does nothing.
        if (uploadConfirmDialog == null) {
            return;
        }
        uploadConfirmDialog.show(this.activity);
    }
}
