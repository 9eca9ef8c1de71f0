/*
 * Confirm-button handler that closes the dialog it was pressed in and returns true.
 */
package family.home.ui;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class DismissConfirmCallback extends ConfirmDialog.ButtonListener {
    @Override
    public final boolean onConfirm(ConfirmDialog dialog) {
        dialog.dismiss();
        return true;
    }
}
