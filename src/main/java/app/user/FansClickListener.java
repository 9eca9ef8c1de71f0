/*
 * Click listener for the user home page. Only when UserCenterManager.isMe reports that the page's
 * userId is the current user does it call navigateToFansOrFollow with "go_fans_page"; on any other
 * user's page the click does nothing.
 */
package app.user;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;

public final class FansClickListener implements View.OnClickListener {
    public final UserHomeActivity activity;

    public FansClickListener(final UserHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final UserHomeActivity activity = this.activity;
        final String userId = activity.userId;
        final boolean isMe = UserCenterManager.isMe(userId);
        if (isMe) {
            UserHomeActivity.Companion.navigateToFansOrFollow(activity.userId, "go_fans_page");
        }
    }
}
