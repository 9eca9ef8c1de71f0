/*
 * When tapped, asks the member info dialog to open the user home for the bound member model.
 */
package family.members;

import android.view.View;

import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.model.TodayStarModel;

public final class MemberDetailClickListener implements View.OnClickListener {

    public final FamilyMemberInfoDialog dialog;
    public final TodayStarModel model;

    public MemberDetailClickListener(FamilyMemberInfoDialog dialog, TodayStarModel model) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused; the model is fixed at construction.
        this.dialog.openUserHome(this.model);
    }

}
