package app.myroom;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.tab.TabRoomFragment;

import app.common.FragmentListPagerAdapter;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Creates the pager adapter over the room tab fragments.
public final class RoomTabAdapterFactory implements Function0 {

    public final TabRoomFragment fragment;

    public RoomTabAdapterFactory(TabRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabRoomFragment frag = this.fragment;
        // The adapter gets the fragment's current tab fragments; their list order is the page
        // order.
        java.util.ArrayList items = frag.getFragments();
        return new FragmentListPagerAdapter(frag, items);
    }
}
