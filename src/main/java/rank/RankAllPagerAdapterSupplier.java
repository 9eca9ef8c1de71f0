/*
 * Lazily builds the all-ranks pager adapter: on invoke it wraps the owning fragment and its
 * country list, cast to ArrayList, in a FragmentListPagerAdapter.
 */
package rank;

import club.dratenia.mgvoice.m_room.rank.fragment.RankAllFragment;

import app.common.FragmentListPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RankAllPagerAdapterSupplier implements Function0 {
    public final RankAllFragment fragment;

    public RankAllPagerAdapterSupplier(RankAllFragment rankAllFragment) {
        this.fragment = rankAllFragment;
    }

    @Override
    public final Object invoke() {
        RankAllFragment rankAllFragment = this.fragment;
        // The country list is read at invoke time, not at construction.
        return new FragmentListPagerAdapter(rankAllFragment, (ArrayList) rankAllFragment.getCountryList());
    }
}
