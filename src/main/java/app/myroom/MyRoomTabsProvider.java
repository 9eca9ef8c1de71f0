package app.myroom;

import club.dratenia.mgvoice.core.BaseStatFragment;
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;
import club.dratenia.mgvoice.m_room.tab.TabNewRoomFragment;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import kotlin.jvm.functions.Function0;

// Creates the pages of the room tab: mine, recommend and newest, in the order of RoomTabTitlesFactory.
public final class MyRoomTabsProvider implements Function0 {

    @Override
    public Object invoke() {
        BaseStatFragment[] fragments = new BaseStatFragment[]{new TabMyRoomFragment(), new TabRecommendRoomFragment(), new TabNewRoomFragment()};
        return kotlin.collections.CollectionsKt.arrayListOf(fragments);
    }
}
