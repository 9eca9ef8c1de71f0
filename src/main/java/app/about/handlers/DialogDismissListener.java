/*
 * Each click closes the ChangeEnvironmentDialog fixed at construction, so one listener instance
 * serves exactly one dialog.
 */
package app.about.handlers;

import android.view.View;

import club.dratenia.mgvoice.about.ChangeEnvironmentDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final ChangeEnvironmentDialog dialog;

    public DialogDismissListener(ChangeEnvironmentDialog changeEnvironmentDialog) {
        this.dialog = changeEnvironmentDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
