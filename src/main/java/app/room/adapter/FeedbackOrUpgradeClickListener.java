/*
 * Click handler switched by type. Type 0 opens the feedback route to report the user shown in a
 * UserInfoDialog, passing that user's id and the room id, and then closes the dialog. Any other
 * type dismisses a UserLevelUpgradeView, and the target must be of the class its type expects.
 */
package app.room.adapter;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.user_info_dialog.UserInfoDialog;
import club.dratenia.mgvoice.m_userhome.level.widget.UserLevelUpgradeView;
import app.about.handlers.RouteHelper;

public final class FeedbackOrUpgradeClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public FeedbackOrUpgradeClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type){
            case 0:
                UserInfoDialog dialog = (UserInfoDialog) this.target;
                // reportFrom 3 and pageType 1 are fixed values sent to the feedback page, and
                // getRoomInfo must not be null or reading its id throws.
                RouteHelper.buildPostcard("/me/feedback").withString("reportUserId", dialog.getUser().id)
                        .withString("reportRoomId", dialog.getRoomInfo().id).withInt("reportFrom", 3).withInt("pageType", 1)
                        .navigation();
                dialog.dismiss();
                break;
            default:
                UserLevelUpgradeView upgradeView = (UserLevelUpgradeView) this.target;
                upgradeView.dismiss();
                break;
        }
    }
}
