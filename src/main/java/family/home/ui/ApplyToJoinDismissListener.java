/*
 * Click handler that closes the apply-to-join dialog and then tells the dialog's join listener, if
 * any, that the user confirmed.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyApplyToJoinDialog;

public final class ApplyToJoinDismissListener implements View.OnClickListener {
    public final FamilyApplyToJoinDialog mDialog;

    public ApplyToJoinDismissListener(FamilyApplyToJoinDialog dialog) {
        mDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FamilyApplyToJoinDialog dialog = mDialog;
        // Dismissal happens before notifying, so onConfirm runs with the dialog already closing.
        dialog.dismiss();
        ApplyCallback joinListener = dialog.joinListener;
        if (joinListener != null) {
            joinListener.onConfirm();
        }
    }
}
