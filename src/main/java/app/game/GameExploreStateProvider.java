/*
 * Each invoke builds a new pager adapter from the held explore fragment and the fragment list that
 * fragment returns at that moment.
 */
package app.game;

import app.common.FragmentListPagerAdapter;

import club.dratenia.mgvoice.m_room.explore.TabGameExploreFragment;

/** Creates the pager adapter for the game explore fragment. */
public final class GameExploreStateProvider implements kotlin.jvm.functions.Function0 {
    public final TabGameExploreFragment fragment;

    public GameExploreStateProvider(TabGameExploreFragment owner) {
        fragment = owner;
    }

    @Override
    public final Object invoke() {
        return new FragmentListPagerAdapter(fragment, fragment.getFragmentList());
    }
}
