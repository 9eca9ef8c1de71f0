/*
 * Navigates from a medal ranking row to that user's home page, passing user.id under "userId" to
 * the "/me/home_page" route. Nothing happens when the fragment has no activity at click time,
 * since there is then no context to navigate from.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment;

import app.about.handlers.RouteHelper;

public final class MedalRankingUserClickListener implements View.OnClickListener {
    public final MedalRankingListFragment fragment;
    public final User user;

    public MedalRankingUserClickListener(MedalRankingListFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.getActivity() != null) {
            RouteHelper.buildPostcard("/me/home_page")
                    .withString("userId", user.id)
                    .navigation(fragment.getActivity());
        }
    }
}
