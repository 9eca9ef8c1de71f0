/*
 * Click listener that forwards any click to the red packet dialog's bindOptions with false and
 * ignores which view was clicked.
 */
package app.redpacket;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.dialog.red_packet.RoomRedPacketDialog;

public final class RedPacketCloseListener implements View.OnClickListener {
    public final RoomRedPacketDialog dialog;

    public RedPacketCloseListener(final RoomRedPacketDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.bindOptions(false);
    }
}
