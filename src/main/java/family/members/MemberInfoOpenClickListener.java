/*
 * Opens a member info dialog for the bound member on top of the members activity. The activity's
 * members fragment is passed to the dialog as its pendingData.
 */
package family.members;

import android.os.Bundle;
import android.view.View;

import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.home.members.FamilyMembersActivity;
import club.dratenia.mgvoice.family.model.TodayStarModel;

public final class MemberInfoOpenClickListener implements View.OnClickListener {

    public final TodayStarModel model;
    public final FamilyMembersActivity activity;

    public MemberInfoOpenClickListener(TodayStarModel model, FamilyMembersActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FamilyMemberInfoDialog memberInfoDialog = new FamilyMemberInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", this.model);
        // The same model is stored under both "model" and "myModel", so readers of either key get
        // this member.
        bundle.putParcelable("myModel", this.model);
        memberInfoDialog.setArguments(bundle);
        memberInfoDialog.pendingData = this.activity.getMembersFragment();
        memberInfoDialog.show(this.activity);
    }

}
