/*
 * Dismisses the held super-admin data dialog on any click; the clicked view is ignored, so one
 * listener can serve several buttons.
 */
package superadmin.ui;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminDataPresentDialog;

public final class DismissDialogListener implements View.OnClickListener {
    public final SuperAdminDataPresentDialog dialog;

    public DismissDialogListener(SuperAdminDataPresentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
