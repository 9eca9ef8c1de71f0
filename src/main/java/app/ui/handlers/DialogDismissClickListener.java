/*
 * Handles a click on one of two dialogs, chosen by type. Type 0 dismisses a CP relieve dialog. Any
 * other value turns a red-packet list page with true.
 */
package app.ui.handlers;

import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpRelieveDialog;

public final class DialogDismissClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Cast in onClick to the dialog that matches type. A mismatch throws ClassCastException.
     */
    public final BaseDialogFragment fragment;

    public DialogDismissClickListener(BaseDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((CpRelieveDialog) fragment).dismissAllowingStateLoss();
                break;
            default:
                ((RoomRedPacketListDialog) fragment).turnPage(true);
                break;
        }
    }
}
