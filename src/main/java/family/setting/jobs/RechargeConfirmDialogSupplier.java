/*
 * Builds the multi-line dialog that asks the user to recharge. It pairs the recharge message from
 * resources with a RechargeConfirmListener that needs no activity.
 */
package family.setting.jobs;

import android.content.res.Resources;
import android.os.Bundle;

import app.roomlock.BundleUtils;
import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity.RechargeConfirmListener;

import kotlin.jvm.functions.Function0;

public final class RechargeConfirmDialogSupplier implements Function0 {
    public final FamilyTextEditActivity activity;

    public RechargeConfirmDialogSupplier(FamilyTextEditActivity familyTextEditActivity) {
        this.activity = familyTextEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FamilyTextEditActivity familyTextEditActivity = this.activity;
        Resources resources = familyTextEditActivity.getResources();
        // No resources means no dialog: null is returned before anything is built.
        if (resources == null) {
            return null;
        }
        String message = resources.getString(club.dratenia.mgvoice.R.string.room_ask_to_recharge);
        ConfirmDialog confirmDialog = new ConfirmDialog();
        // Unlike the other confirm dialogs here, the bundle comes from BundleUtils and carries a
        // title key alongside the message.
        Bundle arguments = BundleUtils.createBundle("title", "", "message", message);
        arguments.putBoolean("more_lines", true);
        confirmDialog.setArguments(arguments);
        confirmDialog.listener = new RechargeConfirmListener();
        return confirmDialog;
    }
}
