/*
 * Click handler chosen by kind. Kind 0 opens the family home route for a BaseFamilyBean, kind 1
 * dismisses a WishRewardDialog, and any other kind finishes a FollowAndFanChooseActivity. The
 * target has to be the type its kind casts to.
 */
package app.room.info;

import android.view.View;

import app.common.BaseActivity;
import app.about.handlers.RouteHelper;
import club.dratenia.mgvoice.core.model.BaseFamilyBean;
import club.dratenia.mgvoice.m_room.room.dialog.WishRewardDialog;
import club.dratenia.mgvoice.m_userhome.ui.FollowAndFanChooseActivity;

public final class MultiClickListener implements View.OnClickListener   {
    
    public final int kind;
    public final Object owner;
    
    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }
    
    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                BaseFamilyBean b = (BaseFamilyBean) owner;
                // Passes the family's id and name, plus a "from" value of "familyMedal", to the
                // route.
                RouteHelper.buildPostcard("/family/home").withString("family_id", b.getId()).withString("family_name", b.getName()).withString("from", "familyMedal").navigation();
            }
            return;
            case 1: {
                ((WishRewardDialog) owner).dismiss();
            }
            return;
            default:
                BaseActivity owner = (BaseActivity)((FollowAndFanChooseActivity) this.owner);
                owner.finish();
                return;
        }
    }
}
