/*
 * Click listener that closes the red packet result dialog with dismissAllowingStateLoss, which
 * avoids the exception a plain dismiss throws after the host saved its state.
 */
package app.redpacket;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RedPacketResultDialog;

public final class RedPacketResultDismissListener implements View.OnClickListener {
    public final RedPacketResultDialog resultDialog;

    public RedPacketResultDismissListener(final RedPacketResultDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public final void onClick(final View v) {
        resultDialog.dismissAllowingStateLoss();
    }
}
