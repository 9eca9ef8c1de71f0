/*
 * Click listener whose kind picks the action: 0 presses back on a template detail activity, 1
 * opens the home page of a contributor rank item's user, and any other value finishes a user home
 * activity. The contributor constructor fixes kind at 1, while the activity constructor takes kind
 * from the caller.
 */
package app.clicks2;

import android.view.View;

import app.common.BaseActivity;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_room.model.ContributorRankItem;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.store.solrator.StoreTemplateDetailBeautyIdActivity;

public final class ContributorClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int kind;
    public final Object target;

    /**
     * The dialog argument is not kept, because openHomePage is called statically and only the rank
     * item is needed.
     */
    public ContributorClickListener(CrystalInfoDialog crystalInfoDialog, ContributorRankItem contributorRankItem) {
        this.kind = 1;
        this.target = contributorRankItem;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((StoreTemplateDetailBeautyIdActivity) obj).onBackPressed();
                return;
            case 1:
                User user = ((ContributorRankItem) obj).getUser();
                String id;
                // A missing user or user id falls back to an empty string, so openHomePage is
                // still called and the click is not dropped.
                if (user == null || (id = user.id) == null) {
                    id = "";
                }
                CrystalInfoDialog.openHomePage(id);
                return;
            default:
                ((UserHomeActivity) obj).finish();
                return;
        }
    }

    /**
     * Only kind 0 or a value of 2 or more fits an activity target; kind 1 would cast the activity
     * to a rank item and throw.
     */
    public ContributorClickListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }
}
