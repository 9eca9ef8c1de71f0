/*
 * Lazily creates a BaseListRoomAdapter over the fragment's defaultLazy list, the same list
 * GridStyleToggleListener edits. It switches on recommend mode and sets the parent fragment before
 * returning the adapter.
 */
package app.myroom;

import club.dratenia.mgvoice.m_room.roomlist.adapter.BaseListRoomAdapter;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Creates the recommend room adapter over the fragment's room list.
public final class RoomAdapterFactory implements Function0 {

    public final TabRecommendRoomFragment fragment;

    public RoomAdapterFactory(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabRecommendRoomFragment frag = this.fragment;
        List<Object> dataList = (List<Object>) frag.defaultLazy.getValue();
        BaseListRoomAdapter adapter = new BaseListRoomAdapter(dataList);
        // Both setters run before the adapter is returned, so whatever attaches it already sees
        // recommend mode and its parent fragment.
        adapter.setRecommendMode(true);
        adapter.setParentFragment(frag);
        return adapter;
    }
}
