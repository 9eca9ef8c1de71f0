/*
 * Calls the static TabRoomFragment.refreshTabs with its fragment and the value 3, then returns
 * Unit as a Kotlin function type needs.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RoomTabRefreshInvoker implements Function0 {

    public final TabRoomFragment fragment;

    public RoomTabRefreshInvoker(TabRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabRoomFragment.refreshTabs(fragment, 3);
        return Unit.INSTANCE;
    }
}
