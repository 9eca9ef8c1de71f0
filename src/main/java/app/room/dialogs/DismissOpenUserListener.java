/*
 * Once a dialog is dismissed, passes the id of the message's sender to the room controller's
 * setNotice.
 */
package app.room.dialogs;

import android.content.DialogInterface;

import app.room.contract.RoomController;
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.model.message.BaseContentBean;

public final class DismissOpenUserListener implements BaseDialogFragment.OnDismissListener {
    
    public final RoomController presenter;
    public final BaseContentBean content;
    
    public DismissOpenUserListener(RoomController presenter, BaseContentBean target) {
        this.presenter = presenter;
        this.content = target;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reads content.fromUser at dismissal time, so the message needs a sender by then.
        presenter.setNotice(content.fromUser.id);
    }
}
