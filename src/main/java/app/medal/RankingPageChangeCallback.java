/*
 * Keeps the ranking screen's tabs and its top-ranking display in step with the pager.
 */
package app.medal;

import androidx.viewpager2.widget.ViewPager2;

import club.dratenia.mgvoice.core.model.UserMedalRanking;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListActivity;
import club.dratenia.mgvoice.m_userhome.badge.MedalRankingListFragment;

import java.util.List;

public final class RankingPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final MedalRankingListActivity activity;

    public RankingPageChangeCallback(MedalRankingListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        MedalRankingListActivity rankingActivity = activity;
        // The tab is selected first, then the top rankings are redrawn from the list held by the
        // fragment for that page.
        rankingActivity.selectTab(position);

        MedalRankingListFragment fragment;
        List<UserMedalRanking> rankingList;
        // Page 0 maps to the quarter fragment and every other page to the history fragment; if
        // that fragment or its ranking list is null, only the tab changes.
        if (position == 0) {
            if (!(rankingActivity.getQuarterFragment() == null ||
                    (fragment = rankingActivity.getQuarterFragment()) == null ||
                    (rankingList = fragment.getRankingList()) == null)) {
                fragment.showTopRankings(rankingList);
            }
        } else if (!(rankingActivity.getHistoryFragment() == null ||
                (fragment = rankingActivity.getHistoryFragment()) == null ||
                (rankingList = fragment.getRankingList()) == null)) {
            fragment.showTopRankings(rankingList);
        }
    }
}
