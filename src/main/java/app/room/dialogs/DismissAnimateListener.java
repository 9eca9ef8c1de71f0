/*
 * Defers a guide step until a dialog closes. The constructor captures the guide handler and four
 * arguments, and onDismiss hands them unchanged to showInputGuide.
 */
package app.room.dialogs;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;

public final class DismissAnimateListener implements BaseDialogFragment.OnDismissListener {
    
    public final RoomGuideHandler owner;
    public final boolean flag;
    public final FragmentManager target;
    public final Rect rect;
    public final View view;
    
    public DismissAnimateListener(RoomGuideHandler roomGuideHandler, boolean z, FragmentManager roomManager, Rect rect, View view) {
        this.owner = roomGuideHandler;
        this.flag = z;
        this.target = roomManager;
        this.rect = rect;
        this.view = view;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on each dismissal, so the input guide appears only after the dialog is gone, using
        // the values captured at construction.
        owner.showInputGuide(flag, target, rect, view);
    }
}
