/*
 * Dismisses the super-admin warning dialog when the view it listens to is clicked; the clicked
 * view itself is not inspected.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.super_admin.SuperAdminWarnDialog;

public final class SuperAdminWarnDismissListener implements View.OnClickListener {
    public final SuperAdminWarnDialog dialog;

    public SuperAdminWarnDismissListener(SuperAdminWarnDialog superAdminWarnDialog) {
        this.dialog = superAdminWarnDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
