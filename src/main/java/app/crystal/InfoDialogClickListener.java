/*
 * Handles two clicks, chosen by kind. Kind 0 shows level one in a crystal info dialog. Any other
 * kind opens the fans or follow list from a user home page.
 */
package app.crystal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_room.room.dialog.crystal.CrystalInfoDialog;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

public final class InfoDialogClickListener implements View.OnClickListener {

    /**
     * A value of 0 requires a CrystalInfoDialog target, and any other value requires a
     * UserHomeActivity target.
     */
    public final int kind;

    public final Object target;

    public InfoDialogClickListener(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((CrystalInfoDialog) this.target).showLevelOne();
            }
            break;
            default: {
                UserHomeActivity activity = ((UserHomeActivity) this.target);
                // The list opens only when the viewed profile belongs to the signed-in user, so
                // clicks on another user's page do nothing.
                if (UserCenterManager.isMe(activity.userId)) {
                    UserHomeActivity.Companion.navigateToFansOrFollow(activity.userId, "go_visitor_page");
                }
            }
            break;
        }
    }
}
