/*
 * Builds the pager adapter for the in-room rank pager. Its page list comes from the fragment's
 * pageFactory Lazy.
 */
package rank;

import club.dratenia.mgvoice.m_room.rank.fragment.RankInRoomPagerFragment;

import app.common.FragmentListPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RankInRoomPagerAdapterSupplier implements Function0 {
    public final RankInRoomPagerFragment fragment;

    public RankInRoomPagerAdapterSupplier(RankInRoomPagerFragment rankInRoomPagerFragment) {
        this.fragment = rankInRoomPagerFragment;
    }

    @Override
    public final Object invoke() {
        RankInRoomPagerFragment rankInRoomPagerFragment = this.fragment;
        // getValue makes pageFactory produce its pages here if nothing has read it yet; after that
        // it returns the same list.
        return new FragmentListPagerAdapter(rankInRoomPagerFragment, (ArrayList) rankInRoomPagerFragment.pageFactory.getValue());
    }
}
