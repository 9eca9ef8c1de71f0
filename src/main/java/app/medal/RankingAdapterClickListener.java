/*
 * Binds one ranking row's user to the adapter and, on click, passes both to
 * MedalRankingListAdapter.openHomePage, so the user captured at bind time is the one opened.
 */
package app.medal;

import android.view.View;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListAdapter;

public final class RankingAdapterClickListener implements View.OnClickListener {
    public final User user;
    public final MedalRankingListAdapter adapter;

    public RankingAdapterClickListener(User user, MedalRankingListAdapter adapter) {
        this.user = user;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MedalRankingListAdapter.openHomePage(user, adapter);
    }
}
