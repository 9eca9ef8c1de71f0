/*
 * Handles clicks on two activities by kind: kind 0 closes a wealth-level activity, and any other
 * kind opens the fans-or-follow page from a user home screen.
 */
package app.clicks;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.m_userhome.user.UserHomeActivity;
import club.dratenia.mgvoice.m_userhome.wealth.WealthLevelActivity;

import app.common.BaseActivity;
import app.common.BaseStatPageActivity;

public final class WealthClickHandler implements View.OnClickListener {
    public final int kind;
    public final BaseStatPageActivity target;

    public WealthClickHandler(BaseStatPageActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BaseActivity wealthActivity = (WealthLevelActivity) this.target;
                wealthActivity.finish();
                return;
            default:
                UserHomeActivity activity = (UserHomeActivity) this.target;
                // Navigates only when UserCenterManager.isMe accepts the page's userId; for any
                // other id the click does nothing.
                if (UserCenterManager.isMe(activity.userId)) {
                    UserHomeActivity.Companion.navigateToFansOrFollow(activity.userId, "go_follow_page");
                }
                return;
        }
    }
}
