/*
 * Opens the clicked user's home page by routing to "/me/home_page" with the user's id as "userId".
 * The route is skipped when the fragment is no longer attached to an activity, because that
 * activity is the navigation context.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment;

import app.about.handlers.RouteHelper;

public final class MedalRankingHomeClickListener implements View.OnClickListener {
    public final MedalRankingListFragment fragment;
    public final User user;

    public MedalRankingHomeClickListener(MedalRankingListFragment fragment, User user) {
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
