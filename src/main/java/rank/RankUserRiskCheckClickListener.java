/*
 * Click handler that opens a rank user's home page only when the current user passes a check. A
 * current user must exist, and that user must not be flagged as a risk user. Otherwise the click
 * does nothing.
 */
package rank;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.model.LevelUserBean;
import club.dratenia.mgvoice.m_room.rank.fragment.RankUserFragment;

import app.about.handlers.RouteHelper;

public final class RankUserRiskCheckClickListener implements View.OnClickListener {
    public RankUserRiskCheckClickListener(LevelUserBean levelUserBean, RankUserFragment rankUserFragment) {
        this.user = levelUserBean;
        this.fragment = rankUserFragment;
    }

    public final LevelUserBean user;
    public final RankUserFragment fragment;

    @Override
    public final void onClick(View view) {
        User loginUser = UserCenterManager.getUser();
        // A null result from getUser counts as failing the check, so navigation is skipped rather
        // than attempted.
        if (loginUser != null && !loginUser.isRiskUser()) {
            RouteHelper.buildPostcard("/me/home_page").withString("userId", this.user.id).navigation(this.fragment.getActivity());
        }
    }
}
