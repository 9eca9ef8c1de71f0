/*
 * Handles a click by type. Type 0 moves a super-record dialog's index with false, the opposite
 * flag to FragmentClickListener's type 0. Any other value dismisses a red-packet list dialog.
 */
package app.ui.handlers;

import android.view.View;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketListDialog;
import club.dratenia.mgvoice.m_userhome.cp.dialog.CpSuperRecordDialog;

public final class SuperRecordClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast in onClick according to type. It must be the matching dialog or the cast throws.
     */
    public final BaseDialogFragment fragment ;
    public SuperRecordClickListener(BaseDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ((CpSuperRecordDialog) fragment).moveIndex(false);
                break;
            default:
                ((RoomRedPacketListDialog) fragment).dismissAllowingStateLoss();
                break;
        }
    }
}
