/*
 * Confirm-button handler that closes the dialog and returns true to ConfirmDialog.
 */
package app.ui.tabs;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class DismissConfirmListener extends ConfirmDialog.ButtonListener {
    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        return true;
    }
}
