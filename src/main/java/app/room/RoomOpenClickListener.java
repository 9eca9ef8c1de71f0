/*
 * Click listener that forwards every click to the room activity's onCloseClick, whatever view was
 * clicked.
 */
package app.room;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.RoomActivity;

public final class RoomOpenClickListener implements View.OnClickListener {
    public final RoomActivity $this_setIntegralCloseCallback;

    public RoomOpenClickListener(RoomActivity roomActivity) {
        this.$this_setIntegralCloseCallback = roomActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.$this_setIntegralCloseCallback.onCloseClick();
    }
}
