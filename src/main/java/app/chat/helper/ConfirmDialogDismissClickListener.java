/*
 * Dismisses the given ConfirmDialog on click, using dismissAllowingStateLoss so it also works
 * after the host has saved its state.
 */
package app.chat.helper;

import android.view.View;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class ConfirmDialogDismissClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public ConfirmDialogDismissClickListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
