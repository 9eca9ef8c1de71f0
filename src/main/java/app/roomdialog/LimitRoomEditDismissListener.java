/*
 * Dismisses the limit-room edit dialog on any click of the view it is attached to; the clicked
 * view is ignored.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.super_admin.LimitRoomEditDialog;

public final class LimitRoomEditDismissListener implements View.OnClickListener {
    public final LimitRoomEditDialog dialog;

    public LimitRoomEditDismissListener(LimitRoomEditDialog limitRoomEditDialog) {
        this.dialog = limitRoomEditDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
