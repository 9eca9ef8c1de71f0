/*
 * Dialog button listener that overrides only onCancel, which returns false; every other callback
 * keeps the ConfirmDialog.ButtonListener behaviour.
 */
package app.store.listing;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;

public final class NoOpCancelDialogCallback extends ConfirmDialog.ButtonListener {
    @Override
    public final boolean onCancel(ConfirmDialog dialog) { return false; }
}
