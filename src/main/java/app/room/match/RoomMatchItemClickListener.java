/*
 * Turns a tap on a game item into selecting the game at that adapter position, first flagging on
 * the activity that the selection came from a button.
 */
package app.room.match;

import android.view.View;

import club.dratenia.mgvoice.m_room.match.RoomMatchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class RoomMatchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RoomMatchActivity activity;

    public RoomMatchItemClickListener(RoomMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i10) {
        // Set before selectGame so that call already sees the flag.
        activity.fromButton = true;
        activity.selectGame(i10, true);
    }
}
