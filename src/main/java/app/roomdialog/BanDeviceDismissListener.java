/*
 * Click listener that dismisses the ban-device dialog it was built with, whichever view was
 * clicked.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.super_admin.BanDeviceDialog;

public final class BanDeviceDismissListener implements View.OnClickListener {
    public final BanDeviceDialog dialog;

    public BanDeviceDismissListener(BanDeviceDialog banDeviceDialog) {
        this.dialog = banDeviceDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
