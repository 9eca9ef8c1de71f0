/*
 * Serves as both refresh listener and item click listener for one fragment: a refresh reloads
 * data, and an item click enters the clicked room.
 */
package app.room.navigation;

import android.view.View;

import club.dratenia.lib_ui.list_widget.RefreshRecyclerView;
import club.dratenia.mgvoice.core.BaseStatFragment;
import club.dratenia.mgvoice.core.model.BaseRoomBean;
import club.dratenia.mgvoice.m_room.tab.TabRecommendRoomFragment;
import club.dratenia.mgvoice.ovo.list.TabOvoFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RoomItemClickListener implements RefreshRecyclerView.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    public final BaseStatFragment fragment;

    public RoomItemClickListener(BaseStatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Requires the fragment to be a TabOvoFragment; any other type throws ClassCastException.
     */
    @Override
    public void onRefresh() {
        ((TabOvoFragment) fragment).loadData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // This cast runs before the item is checked, so a fragment that is not a
        // TabRecommendRoomFragment throws even for non-room items. Otherwise a null adapter or a
        // non-room item does nothing.
        TabRecommendRoomFragment roomFragment = (TabRecommendRoomFragment) fragment;
        Object item;
        if (baseQuickAdapter != null) {
            item = baseQuickAdapter.getItem(position);
        } else {
            item = null;
        }
        if (item instanceof BaseRoomBean) {
            roomFragment.enterRoom((BaseRoomBean) item, position);
        }
    }
}
