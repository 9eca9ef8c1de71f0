/*
 * Item-click handler for a room list that forwards the captured RoomListItem, the captured
 * FamilyHomeAdapter and the tapped position to FamilyHomeAdapter.openRoom.
 */
package family.home.ui;

import android.view.View;

import club.dratenia.mgvoice.family.home.FamilyHomeAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import family.home.entity.RoomListItem;

public final class FamilyStarItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RoomListItem holder;
    public final FamilyHomeAdapter adapter;

    public FamilyStarItemClickListener(RoomListItem holder, FamilyHomeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter with the same name hides the field, and the
        // adapter passed in with the click is not used.
        FamilyHomeAdapter.openRoom(holder, this.adapter, position);
    }
}
