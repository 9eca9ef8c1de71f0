/*
 * Opens an image preview dialog for a super-admin extra's policy picture when its view is clicked.
 * The picture address reaches the dialog through its arguments bundle under "image_url", and the
 * dialog is shown on the held activity.
 */
package superadmin.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import club.dratenia.mgvoice.core.model.SuperAdminExtra;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminBenefitPreviewImageDialog;
import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminPolicyActivity;

public final class BenefitPreviewClickListener implements View.OnClickListener {
    public final SuperAdminPolicyActivity activity;
    public final SuperAdminExtra extra;

    public BenefitPreviewClickListener(SuperAdminExtra superAdminExtra, SuperAdminPolicyActivity superAdminPolicyActivity) {
        this.extra = superAdminExtra;
        this.activity = superAdminPolicyActivity;
    }

    /**
     * A null extra and a null picture both become an empty string, so the dialog always gets a
     * non-null value; each click builds a new dialog.
     */
    @Override
    public final void onClick(View view) {
        SuperAdminExtra superAdminExtra = this.extra;
        String policyPicture = superAdminExtra != null ? superAdminExtra.getPolicyPicture() : null;
        if (policyPicture == null) {
            policyPicture = "";
        }
        Bundle create = BundleKt.bundleOf(new kotlin.Pair<>("image_url", policyPicture));
        SuperAdminBenefitPreviewImageDialog superAdminBenefitPreviewImageDialog = new SuperAdminBenefitPreviewImageDialog();
        superAdminBenefitPreviewImageDialog.setArguments(create);
        superAdminBenefitPreviewImageDialog.show(this.activity);
    }
}
