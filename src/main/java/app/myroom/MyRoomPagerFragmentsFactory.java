/*
 * Each call returns a new ArrayList holding new instances of the three my-room page fragments.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.tab.MyCollectionRoomFragment;
import club.dratenia.mgvoice.m_room.tab.MyJoinedRoomFragment;
import club.dratenia.mgvoice.m_room.tab.MyRecentlyRoomFragment;
import club.dratenia.mgvoice.m_room.tab.MyRoomBaseFragment;

import kotlin.jvm.functions.Function0;

// Creates the joined, recent and collection room pages.
public final class MyRoomPagerFragmentsFactory implements Function0 {

    @Override
    public Object invoke() {
        // Array order becomes list order: joined at index 0, recent at 1 and collection at 2.
        MyRoomBaseFragment[] fragments = new MyRoomBaseFragment[]{new MyJoinedRoomFragment(), new MyRecentlyRoomFragment(), new MyCollectionRoomFragment()};
        return kotlin.collections.CollectionsKt.arrayListOf(fragments);
    }
}
