/*
 * Button listener for a ConfirmDialog tied to a CreateFamilyActivity. Cancel does nothing, confirm
 * finishes the activity, and both callbacks hand false back to the dialog.
 */
package app.family3;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.create.CreateFamilyActivity;

public final class CreateFamilyExitDialogListener extends ConfirmDialog.ButtonListener {
    public final CreateFamilyActivity activity;

    public CreateFamilyExitDialogListener(CreateFamilyActivity createFamilyActivity) {
        this.activity = createFamilyActivity;
    }

    @Override
    public final boolean onCancel(ConfirmDialog confirmDialog) {
        return false;
    }

    @Override
    public final boolean onConfirm(ConfirmDialog confirmDialog) {
        this.activity.finish();
        return false;
    }
}
