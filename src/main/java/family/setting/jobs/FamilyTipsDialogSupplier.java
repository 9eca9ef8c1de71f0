/*
 * Builds the multi-line confirm dialog that shows the family setting tips text.
 * FamilyConfirmListener, bound to the family setting screen, handles the user's answer.
 */
package family.setting.jobs;

import android.content.res.Resources;
import android.os.Bundle;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.setting.FamilyConfirmListener;
import club.dratenia.mgvoice.family.setting.FamilySettingActivity;

import kotlin.jvm.functions.Function0;

public final class FamilyTipsDialogSupplier implements Function0 {
    public final FamilySettingActivity activity;

    public FamilyTipsDialogSupplier(FamilySettingActivity activity) {
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FamilySettingActivity familySettingActivity = this.activity;
        Resources resources = familySettingActivity.getResources();
        // Without resources no message can be read, so null is returned and no dialog is made.
        if (resources == null) {
            return null;
        }
        String message = resources.getString(club.dratenia.mgvoice.R.string.family_setting_tips_1);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        Bundle arguments = new Bundle();
        // Only the message and the more_lines flag are passed; no title key is set, unlike in the
        // recharge dialog.
        arguments.putString("message", message);
        arguments.putBoolean("more_lines", true);
        confirmDialog.setArguments(arguments);
        confirmDialog.listener = new FamilyConfirmListener(familySettingActivity);
        return confirmDialog;
    }
}
