/*
 * Click handler that reports a "family" click on the user home activity. It then routes to the
 * family home screen with the family's id and "userHome" as the source.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.model.FullFamilyModel;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class FamilyEntryClickListener implements View.OnClickListener {
    public final UserHomeActivity activity;
    public final FullFamilyModel family;

    public FamilyEntryClickListener(UserHomeActivity userHomeActivity, FullFamilyModel fullFamilyModel) {
        this.activity = userHomeActivity;
        this.family = fullFamilyModel;
    }

    @Override
    public final void onClick(View view) {
        this.activity.reportTorririxClick("family");
        ARouter.getInstance().build("/family/home").withString("family_id", this.family.getId()).withString("from", "userHome").navigation();
    }
}
