/*
 * Flips the fragment's isGridStyle flag and rebuilds its layout manager. It saves the choice under
 * a per-user key, as 1 for grid or 0 for list. It then sets isGridType on every room bean in the
 * fragment's item list and refreshes the adapter.
 */
package app.myroom;

import android.view.View;

import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;

import app.util3.PreferenceHelperKt;
import storage.KeyValueStore;

import java.util.Iterator;
import java.util.List;

// Switches the recommend room list between grid and list layout and stores the choice.
public final class GridStyleToggleListener implements View.OnClickListener {

    public final TabRecommendRoomFragment fragment;

    public GridStyleToggleListener(TabRecommendRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View _v) {
        TabRecommendRoomFragment frag = this.fragment;
        frag.isGridStyle = !frag.isGridStyle;
        // Runs after the flip, so the flag already holds the new value when the layout manager is
        // rebuilt.
        frag.updateLayoutManager();
        KeyValueStore prefs = KeyValueStore.getInstance("");
        PreferenceHelperKt.putPreferenceValue(
                prefs,
                PreferenceHelperKt.buildUserKey("key_recommend_room_list_style"),
                frag.isGridStyle ? 1 : 0);
        // RoomAdapterFactory passes this same defaultLazy list to BaseListRoomAdapter. Items that
        // are not BaseRoomBean keep their previous state.
        List<Object> items = (List<Object>) frag.defaultLazy.getValue();
        Iterator<Object> it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            if (item instanceof BaseRoomBean) {
                ((BaseRoomBean) item).isGridType = frag.isGridStyle;
            }
        }
        // A full refresh is used because the layout type of every room item may have changed.
        frag.getRoomAdapter().notifyDataSetChanged();
    }
}
