/*
 * Function0 that builds a confirm dialog whose message is the family_announcement_delete_confirm
 * string, passing it with more_lines set to true as fragment arguments and attaching a
 * DeleteAnnouncementListener that wraps the more-dialog.
 */
package family.home.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.home.FamilyMoreDialog;

public final class FamilyMoreDeleteDialogFactory implements kotlin.jvm.functions.Function0 {
    public final FamilyMoreDialog moreDialog;

    public FamilyMoreDeleteDialogFactory(FamilyMoreDialog moreDialog) {
        this.moreDialog = moreDialog;
    }

    @Override
    public final Object invoke() {
        FamilyMoreDialog dialog = moreDialog;
        Context context = dialog.getContext();
        // Without a context or resources no dialog is built and null is returned, so callers must
        // check for null.
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                String message = resources.getString(R.string.family_announcement_delete_confirm);
                ConfirmDialog deleteDialog = new ConfirmDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                bundle.putBoolean("more_lines", true);
                deleteDialog.setArguments(bundle);
                // The listener wraps the more-dialog, so the confirm dialog's button callbacks
                // reach that dialog.
                deleteDialog.listener = new FamilyMoreDialog.DeleteAnnouncementListener(dialog);
                return deleteDialog;
            }
        }
        return null;
    }
}
