/*
 * Chains the share guide after a dialog closes. The handler, flag and view are captured at
 * construction and passed to tryShowShareGuide on dismissal.
 */
package app.room.dialogs;

import android.content.DialogInterface;
import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;

public final class DismissHideListener implements BaseDialogFragment.OnDismissListener {

    public final RoomGuideHandler owner;
    public final boolean flag;
    public final View view;

    public DismissHideListener(RoomGuideHandler roomGuideHandler, boolean z, View view) {
        this.owner = roomGuideHandler;
        this.flag = z;
        this.view = view;
    }

    @Override // club.dratenia.lib_ui.widget.dialog.BaseDialogFragment.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The view goes first and the flag second here, the reverse of the constructor's order.
        owner.tryShowShareGuide(view, flag);
    }
}
