/*
 * Click handler that branches on kind. Kind 0 treats arg1 as a CreateFamilyBenefitFragment and
 * runs its create-family check. Any other value treats arg1 as a SettingActivity and opens a new
 * LogoutDialog over it.
 */
package app.family3;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import club.dratenia.mgvoice.family.create.CreateFamilyBenefitFragment;
import club.dratenia.mgvoice.m_userhome.setting.LogoutDialog;
import club.dratenia.mgvoice.m_userhome.setting.SettingActivity;

import app.setting.actions.SettingActivityHolder;

/**
 * view`s OnClickListener class
 */
public final class BenefitOrLogoutClickListener implements View.OnClickListener {
    public final int kind;
    public final Object arg1;

    /**
     * obj must be the type that kind expects, or the cast in onClick throws.
     */
    public BenefitOrLogoutClickListener(Object obj, int kind) {
        this.kind = kind;
        this.arg1 = obj;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateFamilyBenefitFragment createFamilyBenefitFragment = (CreateFamilyBenefitFragment) this.arg1;
                // The page's own eligibility check, as its join button runs it.
                createFamilyBenefitFragment.checkCanCreateFamily();
                break;

            default:
                SettingActivity settingActivity = (SettingActivity) this.arg1;
                LogoutDialog logoutDialog = new LogoutDialog();
                Bundle bundle = new Bundle();
                // An empty argument bundle is attached before the dialog is shown.
                logoutDialog.setArguments(bundle);
                // The activity is wrapped in a SettingActivityHolder and installed as the dialog's
                // listener before show.
                logoutDialog.listener = new SettingActivityHolder(settingActivity);
                logoutDialog.show(settingActivity);
                return;
        }
    }
}
