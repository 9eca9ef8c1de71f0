/*
 * Lazily builds a FragmentListPagerAdapter, with the my-room fragment as owner, over the page list
 * held by that fragment's fragments lazy value.
 */
package app.myroom;

import androidx.fragment.app.Fragment;

import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment;

import app.common.FragmentListPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

// Creates the pager adapter over the my-room pages.
public final class MyRoomAdapterFactory implements Function0 {

    public final TabMyRoomFragment fragment;

    public MyRoomAdapterFactory(TabMyRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabMyRoomFragment frag = this.fragment;
        // The cast requires the lazy value to be an ArrayList of Fragment; any other type fails
        // here with ClassCastException.
        ArrayList<Fragment> pages = (ArrayList<Fragment>) frag.fragments.getValue();
        return new FragmentListPagerAdapter(frag, pages);
    }
}
