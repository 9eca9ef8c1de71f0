/*
 * Sets the controller's miniRoomDialog field back to null when that dialog is dismissed, so the
 * controller stops holding a closed dialog.
 */
package app.room.dialogs;

import android.content.DialogInterface;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;

public final class DismissClearListener implements BaseDialogFragment.OnDismissListener {
    
    public final RoomDialogController owner;
    
    public DismissClearListener(RoomDialogController owner) {
        this.owner = owner;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.miniRoomDialog = null;
    }
}
