/*
 * Base for the super wheel's pop-up dialogs. It fixes the window to the center and sizes it to its
 * content, and these overrides are final so subclasses cannot change placement or size.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio;

import android.view.Gravity;
import android.view.ViewGroup;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;

public abstract class SuperWheelCenterDialogFragment extends BaseDialogFragment {
    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getHeightLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getWidthLayout() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
