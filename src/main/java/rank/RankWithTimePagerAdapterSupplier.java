/*
 * Builds the pager adapter for a time-based rank fragment. Its pages come from the fragment's
 * timeTabFactory Lazy.
 */
package rank;

import club.dratenia.mgvoice.m_room.rank.fragment.RankWithTimeFragment;

import app.common.FragmentListPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RankWithTimePagerAdapterSupplier implements Function0 {
    public final RankWithTimeFragment fragment;

    public RankWithTimePagerAdapterSupplier(RankWithTimeFragment rankWithTimeFragment) {
        this.fragment = rankWithTimeFragment;
    }

    @Override
    public final Object invoke() {
        RankWithTimeFragment rankWithTimeFragment = this.fragment;
        // getValue makes timeTabFactory build its pages on first use and returns the same list
        // afterwards.
        return new FragmentListPagerAdapter(rankWithTimeFragment, (ArrayList) rankWithTimeFragment.timeTabFactory.getValue());
    }
}
