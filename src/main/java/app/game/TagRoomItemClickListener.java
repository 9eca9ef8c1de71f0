/*
 * Adapts the quick adapter's item click callback to a static handler on the tag room list adapter.
 * The held adapter instance is passed explicitly together with the clicked position.
 */
package app.game;

import android.view.View;

import club.dratenia.mgvoice.m_room.explore.TagRoomListAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Forwards room item clicks to the tag room list adapter. */
public final class TagRoomItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final TagRoomListAdapter _this;

    public TagRoomItemClickListener(TagRoomListAdapter owner) {
        _this = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The clicked view is dropped, so only the quick adapter and the position reach the
        // handler.
        TagRoomListAdapter.onRoomItemClick(_this, baseQuickAdapter, i);
    }
}
