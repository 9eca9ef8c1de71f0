/*
 * Builds a mutable list of tab titles from the fragment's string resources in a fixed order: mine,
 * recommend, then newest.
 */
package app.myroom;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import kotlin.jvm.functions.Function0;

// Builds the titles of the three room tabs.
public final class RoomTabTitlesFactory implements Function0 {

    public final TabRoomFragment fragment;

    public RoomTabTitlesFactory(TabRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabRoomFragment frag = this.fragment;
        // Indexes 0, 1 and 2 are the tab positions, so a fourth tab needs a larger array.
        String[] titles = new String[3];
        // Fragment.getResources throws IllegalStateException when the fragment is not attached, so
        // this must run after attach.
        titles[0] = frag.getResources().getString(R.string.title_tab_mine);
        titles[1] = frag.getResources().getString(R.string.title_tab_recommend);
        titles[2] = frag.getResources().getString(R.string.family_newest);
        return kotlin.collections.CollectionsKt.mutableListOf(titles);
    }
}
