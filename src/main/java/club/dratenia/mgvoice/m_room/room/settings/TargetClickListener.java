/*
 * Click listener chosen by constructor integer. 0 finishes the theme select activity, 1 dismisses
 * a romantic box dialog while allowing state loss, and other values open a preview of the picker's
 * checked images.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagePreviewActivity;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ImagesPickerActivity;
import club.dratenia.mgvoice.m_room.room.romanticbox.dialog.RomanticBoxDialog;

public final class TargetClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public TargetClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomThemeSelectActivity) this.target).finish();
                return;
            case 1:
                ((RomanticBoxDialog) this.target).dismissAllowingStateLoss();
                return;
            default:
                // Any type other than 0 or 1 must carry an ImagesPickerActivity, or this cast
                // throws.
                ImagesPickerActivity activity = (ImagesPickerActivity) this.target;
                // preview only when something is selected
                if (!activity.checkedImages.isEmpty()) {
                    // The picker itself is the launching context, and its preview request code is
                    // passed along with the checked list.
                    ImagePreviewActivity.startPreview(activity, activity.checkedImages, 0, activity.getPreviewRequestCode(), 0);
                }
                return;
        }
    }
}
