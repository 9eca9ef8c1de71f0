/*
 * Click listener that asks the member info dialog to open the bound member's user home.
 */
package family.members;

import android.view.View;

import club.dratenia.mgvoice.family.home.members.FamilyMemberInfoDialog;
import club.dratenia.mgvoice.family.model.TodayStarModel;

/**
 * 成员信息对话框事件点击事件
 */
public final class MemberInfoClickListener implements View.OnClickListener {

    public final FamilyMemberInfoDialog dialog;
    public final TodayStarModel model;

    public MemberInfoClickListener(FamilyMemberInfoDialog dialog, TodayStarModel model) {
        this.dialog = dialog;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        // Does the same as MemberDetailClickListener; the clicked view plays no part.
        this.dialog.openUserHome(this.model);
    }

}
