/*
 * Builds the multi-line confirm dialog shown before a family name change is saved. It reads its
 * message from resources and binds SaveTextConfirmListener to the text edit screen.
 */
package family.setting.jobs;

import android.content.res.Resources;
import android.os.Bundle;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity.SaveTextConfirmListener;

import kotlin.jvm.functions.Function0;

public final class NameConfirmDialogSupplier implements Function0 {
    public final FamilyTextEditActivity activity;

    public NameConfirmDialogSupplier(FamilyTextEditActivity familyTextEditActivity) {
        this.activity = familyTextEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FamilyTextEditActivity familyTextEditActivity = this.activity;
        Resources resources = familyTextEditActivity.getResources();
        // With no resources the supplier gives null, so the caller gets no dialog rather than one
        // with an empty message.
        if (resources == null) {
            return null;
        }
        String message = resources.getString(club.dratenia.mgvoice.R.string.family_setting_update_name_confirm);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        arguments.putBoolean("more_lines", true);
        confirmDialog.setArguments(arguments);
        // The listener holds the text edit activity, so that screen handles the dialog's answer.
        confirmDialog.listener = new SaveTextConfirmListener(familyTextEditActivity);
        return confirmDialog;
    }
}
