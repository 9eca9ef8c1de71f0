/*
 * Handles clicks with an action that depends on the variant: 0 dismisses the BanUserDialog target,
 * and any other value opens the family member rank page for a FamilyHomeAdapter target. The target
 * is cast only when clicked, so a wrong pairing surfaces as a ClassCastException at click time.
 */
package app.roomdialog;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;
import club.dratenia.mgvoice.m_room.room.super_admin.BanUserDialog;

import app.about.handlers.RouteHelper;

public final class MultiClickListener
implements View.OnClickListener {
    public final int variant;
    public final Object target;

    public MultiClickListener(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BanUserDialog dialog = (BanUserDialog) this.target;
                dialog.dismiss();
                return;
            default:
                FamilyHomeAdapter familyHomeAdapter = (FamilyHomeAdapter) this.target;
                RouteHelper.buildPostcard("/family/member_rank_page").withString("family_id", familyHomeAdapter.title).navigation();
                return;
        }
    }
}
