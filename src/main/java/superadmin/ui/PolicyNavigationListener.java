package superadmin.ui;

import android.view.View;

import club.dratenia.mgvoice.m_userhome.super_admin.SuperAdminActivity;

import app.about.handlers.RouteNavigator;

/**
 * The clicked view is ignored; every click opens the same policy route.
 */
public final class PolicyNavigationListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialized.
        int policyId = SuperAdminActivity.DEFAULT_IDENTITY;
        RouteNavigator.navigate("/me/super_admin/policy");
    }
}
