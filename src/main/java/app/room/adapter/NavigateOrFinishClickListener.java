/*
 * Click handler switched by type. Type 0 opens the "/me/home_page" route for the user shown in a
 * UserInfoDialog, navigating from that dialog's activity and leaving the dialog open. Any other
 * type finishes a RechargeActivity, and the target must be of the class its type expects.
 */
package app.room.adapter;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import club.dratenia.mgvoice.m_userhome.recharge.RechargeActivity;
import app.about.handlers.RouteHelper;

public final class NavigateOrFinishClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigateOrFinishClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.target;
                RouteHelper.buildPostcard("/me/home_page").withString("userId", dialog.getUser().id).navigation(dialog.getActivity());
                break;
            default:
                RechargeActivity activity = (RechargeActivity) this.target;
                activity.finish();
                break;
        }
    }
}
